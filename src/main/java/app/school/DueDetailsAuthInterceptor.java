/*
 * OkHttp interceptor that sends each request on with an Authorization header of "Bearer " plus the
 * current LoginActivity.token. OkHttp requests are immutable, so the header goes onto a rebuilt
 * copy.
 */
package app.school;

import com.alberex.ncs.FeesDueDetailsActivity;
import com.alberex.ncs.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DueDetailsAuthInterceptor implements Interceptor {
    public DueDetailsAuthInterceptor(FeesDueDetailsActivity activity) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // addHeader appends rather than replaces, so any Authorization header already on the
        // request is kept alongside this one.
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Authorization","Bearer " + LoginActivity.token);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
