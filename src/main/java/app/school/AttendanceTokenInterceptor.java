/*
 * Builds a copy of every outgoing request with the bearer token read from LoginActivity.token at
 * call time, so a token set after login is picked up by later requests.
 */
package app.school;

import com.alberex.ncs.AttendanceActivity;
import com.alberex.ncs.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the login token as a bearer Authorization header to every request.
public class AttendanceTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    /**
     * The constructor keeps no reference to the activity it is given.
     */
    public AttendanceTokenInterceptor(AttendanceActivity attendanceActivity) {
    }
}
