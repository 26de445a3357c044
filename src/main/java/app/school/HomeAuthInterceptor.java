package app.school;

import com.alberex.ncs.HomeActivity;

import app.util.TextUtil;

/**
 * Adds a Bearer Authorization header built from AppConstants.accessToken to each outgoing request.
 */
public class HomeAuthInterceptor implements f.v {

    public HomeAuthInterceptor(HomeActivity activity) {
    }

    @Override
    public f.f0 a(f.v.a_2 chain) {
        f.b0.a_2 requestBuilder = ((f.l0.f.f_2) chain).f.c();

        // The token is read on every request, so an updated token applies to the next call.
        String token = TextUtil.builder("Bearer ").append(AppConstants.accessToken).toString();

        requestBuilder.c_4.a("Authorization", token);

        f.b0 request = requestBuilder.a();

        return ((f.l0.f.f_2) chain).a(request);
    }
}
