/*
 * OkHttp interceptor for the marks requests that copies each outgoing request and adds an
 * Authorization header of "Bearer " followed by LoginActivity's static token, read when the
 * request is sent. It then continues the chain.
 */
package app.school;

import com.alberex.ncs.LoginActivity;
import com.alberex.ncs.MarksDetailsActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MarksAuthInterceptor implements Interceptor {
    public MarksAuthInterceptor(MarksDetailsActivity marksDetailsActivity) {
    }

    // Adds the bearer token to the outgoing request
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
