/*
 * OkHttp interceptor for the home screen's client. It rebuilds each request with an added header
 * and hands it to the next link of the chain, reading the static token on every call.
 */
package app.school;

import com.alberex.ncs.HomeActivity;
import com.alberex.ncs.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a Bearer Authorization header built from LoginActivity.token to each outgoing request.
 */
public class HomeAuthInterceptor implements Interceptor {

    /**
     * The activity is accepted but not kept.
     */
    public HomeAuthInterceptor(HomeActivity activity) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        String token = "Bearer " + LoginActivity.token;

        // addHeader appends rather than replaces, so a request that already carries an
        // Authorization header ends up with both.
        requestBuilder.addHeader("Authorization", token);

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }
}
