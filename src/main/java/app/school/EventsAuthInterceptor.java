package app.school;

import com.alberex.ncs.EventsActivity;
import com.alberex.ncs.LoginActivity;

import app.util.TextUtil;

/**
 * Same header as the home interceptor, but the token comes from LoginActivity.token, not
 * AppConstants.accessToken.
 */
public class EventsAuthInterceptor implements f.v{

    public EventsAuthInterceptor(EventsActivity activity){
    }

    @Override
    public f.f0 a(f.v.a_2 chain) {
        f.b0.a_2 requestBuilder = ((f.l0.f.f_2) chain).f.c();

        // The token is read on every request.
        String token = TextUtil.builder("Bearer ").append(LoginActivity.token).toString();
        requestBuilder.c_4.a("Authorization", token);
        f.b0 request = requestBuilder.a();
        return ((f.l0.f.f_2) chain).a(request);
    }
}
