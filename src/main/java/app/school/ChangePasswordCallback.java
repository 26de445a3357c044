package app.school;

import android.util.Log;
import android.widget.Toast;

import com.alberex.ncs.ChangePasswordActivity;

import app.util.TextUtil;

/**
 * Handles the change-password reply. The first branch stores the body as text and closes the
 * screen, and the other branch only logs.
 */
public class ChangePasswordCallback implements h.d_2<RequestParams> {

    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b_2<RequestParams> call, h.n<RequestParams> response) {
        if (response.a.i()) {
            activity.storedPassword = TextUtil.builder("").append(response.b).toString();
            Toast.makeText(activity, "Password is changed successfully.", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            TextUtil.appendAndLog(TextUtil.builder("Response : "), activity.storedPassword, "Change Password");
        }
    }

    @Override
    public void a(h.b_2<RequestParams> call, Throwable t) {
        Log.e("Change Password", TextUtil.builder("Error Response t.getMessage() : ").append(t.getMessage()).toString());
    }
}
