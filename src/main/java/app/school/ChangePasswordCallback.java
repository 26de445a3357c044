/*
 * Retrofit callback for the change-password request. A successful HTTP reply stores the body as
 * text on the activity, shows a confirmation toast and closes the screen. An error status or a
 * transport failure is only logged.
 */
package app.school;

import android.util.Log;
import android.widget.Toast;

import com.alberex.ncs.ChangePasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<RequestParams> {

    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestParams> call, Response<RequestParams> response) {
        if (response.isSuccessful()) {
            // Concatenating with an empty string turns a null body into the text null instead of
            // throwing.
            activity.responseText = "" + response.body();
            Toast.makeText(activity, "Password is changed successfully.", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Log.e("Change Password", "Response : " + activity.responseText);
        }
    }

    @Override
    public void onFailure(Call<RequestParams> call, Throwable t) {
        Log.e("Change Password", "Error Response t.getMessage() : " + t.getMessage());
    }
}
