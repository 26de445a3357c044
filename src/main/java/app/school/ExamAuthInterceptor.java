package app.school;

import com.alberex.ncs.ExaminationActivity;
import com.alberex.ncs.LoginActivity;

public class ExamAuthInterceptor implements f.v {
    public ExamAuthInterceptor(ExaminationActivity examinationActivity) {

    }

    // Adds the bearer token to the outgoing request
    @Override
    public f.f0 a(f.v.a_2 chain) {
        f.b0 original = ((f.l0.f.f_2) chain).f;
        f.b0.a_2 requestBuilder = original.c();

        // LoginActivity.token is read per call, not captured in the constructor, so a null token
        // yields the header "Bearer null".
        requestBuilder.c_4.a ("Authorization", "Bearer " + LoginActivity.token);
        f.b0 request = requestBuilder.a();
        return ((f.l0.f.f_2) chain).a(request);
    }
}
