/*
 * OkHttp interceptor whose intercept rebuilds the incoming request with one added header. It hands
 * the copy to chain.proceed and returns whatever response the rest of the chain produces.
 */
package app.school;

import com.alberex.ncs.LoginActivity;
import com.alberex.ncs.SchoolAddressDetailsActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a bearer Authorization header to every request. The token comes from LoginActivity.token.
 */
public class SchoolAuthInterceptor implements Interceptor {
    public SchoolAuthInterceptor(SchoolAddressDetailsActivity schoolAddressDetailsActivity) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // The token is read on every call, not cached. addHeader keeps any Authorization header
        // the request already carries.
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Authorization","Bearer " + LoginActivity.token);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
