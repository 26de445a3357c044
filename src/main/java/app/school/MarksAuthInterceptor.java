package app.school;

import com.alberex.ncs.LoginActivity;
import com.alberex.ncs.MarksDetailsActivity;

public class MarksAuthInterceptor implements f.v {
    public MarksAuthInterceptor(MarksDetailsActivity activit) {
    }

    // Adds the bearer token to the outgoing request
    @Override
    public f.f0 a(f.v.a_2 a1) {
        f.b0 original = ((f.l0.f.f_2) a1).f;
        f.b0.a_2 requestBuilder = original.c();
        // The token is read on every request, so a later login takes effect at once. A null token
        // sends "Bearer null".
        requestBuilder.c_4.a ("Authorization", "Bearer " + LoginActivity.token);
        f.b0 request = requestBuilder.a();
        return ((f.l0.f.f_2) a1).a(request);
    }
}
