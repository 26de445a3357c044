/*
 * Sends every request down the OkHttp chain with a bearer Authorization header built from
 * LoginActivity.token at call time, so a token changed after login applies to the next request.
 */
package app.school;

import com.alberex.ncs.FeesDetailActivity;
import com.alberex.ncs.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FeesDetailAuthInterceptor implements Interceptor {
    public FeesDetailAuthInterceptor(FeesDetailActivity activity) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // newBuilder copies the original, so URL, method and body pass through unchanged and only
        // the header is added.
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Authorization","Bearer " + LoginActivity.token);

        Request request = requestBuilder.build();
        return chain.proceed(request);


    }
}
