/*
 * OkHttp interceptor that copies each outgoing request, adds an Authorization header and passes
 * the copy on down the chain.
 */
package app.school;

import com.alberex.ncs.EventsActivity;
import com.alberex.ncs.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Same header as the home interceptor, with the token from LoginActivity.token.
 */
public class EventsAuthInterceptor implements Interceptor{

    /**
     * The activity argument is not stored, so the token comes from the static field alone.
     */
    public EventsAuthInterceptor(EventsActivity activity){
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // The token is read on every request, so a token set after this interceptor was built is
        // still picked up.
        String authHeader = "Bearer " + LoginActivity.token;
        requestBuilder.addHeader("Authorization", authHeader);
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
