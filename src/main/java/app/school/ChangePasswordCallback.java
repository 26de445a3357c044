package app.school;

import android.util.Log;
import android.widget.Toast;

import com.alberex.ncs.ChangePasswordActivity;

import app.util.TextUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the change-password reply. The first branch stores the body as text and closes the
 * screen, and the other branch only logs.
 */
public class ChangePasswordCallback implements Callback<RequestParams> {

    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestParams> call, Response<RequestParams> response) {
        if (response.isSuccessful()) {
            activity.storedPassword = TextUtil.builder("").append(response.body()).toString();
            Toast.makeText(activity, "Password is changed successfully.", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            TextUtil.appendAndLog(TextUtil.builder("Response : "), activity.storedPassword, "Change Password");
        }
    }

    @Override
    public void onFailure(Call<RequestParams> call, Throwable t) {
        Log.e("Change Password", TextUtil.builder("Error Response t.getMessage() : ").append(t.getMessage()).toString());
    }
}
