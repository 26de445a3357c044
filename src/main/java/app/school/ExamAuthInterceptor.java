/*
 * OkHttp interceptor that rebuilds each outgoing request with an Authorization header of "Bearer "
 * plus LoginActivity's static token, read at send time, and passes the new request on down the
 * chain.
 */
package app.school;

import com.alberex.ncs.ExaminationActivity;
import com.alberex.ncs.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ExamAuthInterceptor implements Interceptor {
    public ExamAuthInterceptor(ExaminationActivity examinationActivity) {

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
