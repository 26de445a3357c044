/*
 * Attaches LoginActivity.token to each request of the fee calls. The value is read per request,
 * and while it is null the header text is "Bearer null".
 */
package app.school;

import com.alberex.ncs.FeesPaymentDetailsActivity;
import com.alberex.ncs.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the login token as a bearer Authorization header to every request.
public class FeesAuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
        return chain.proceed(requestBuilder.build());
    }

    /**
     * The activity parameter is ignored.
     */
    public FeesAuthInterceptor(FeesPaymentDetailsActivity activity) {
    }
}
