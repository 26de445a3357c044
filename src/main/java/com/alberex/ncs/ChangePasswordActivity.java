/*
 * Lets the logged-in user change their password. The user name is prefilled from
 * LoginActivity.userName, and the current password is read from default shared preferences under
 * AppConstants.passwordPrefKey. Focus listeners only mark short entries with an error hint. The
 * submit handler runs its checks in a fixed order, stops at the first failure and toasts its
 * message; when all pass it builds a Retrofit client and sends the change request asynchronously,
 * passing the activity to ChangePasswordCallback.
 */
package com.alberex.ncs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.school.AppConstants;
import app.school.ChangePasswordCallback;
import app.school.RequestParams;

import app.network.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * The three password fields are refreshed from the inputs on each submit click.
     */
    public String  oldPassword= "", newPassword= "",
            confirmPassword= "",responseText="";
    public EditText etUserName, etOldPassword, etNewPassword, etConfirmPassword;
    public Button btnSubmit;
    public ImageView ivBackIcon;
    public LinearLayout llClick;
    public SharedPreferences shared;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        etUserName = findViewById(R.id.etUserName);
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);

        btnSubmit = findViewById(R.id.btnSubmit);

        ivBackIcon = findViewById(R.id.ivBackIcon);
        llClick = findViewById(R.id.llClick);
        shared = PreferenceManager.getDefaultSharedPreferences
                (getApplicationContext());


        etUserName.setText(LoginActivity.userName);
        ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The hint appears only when focus leaves the field and counts trimmed text; it does not
        // block submitting.
        etNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String newpasswordCheck = etNewPassword.getText().toString();
                    newpasswordCheck = newpasswordCheck.trim();
                    if (newpasswordCheck.length()< 5){
                        etNewPassword.setError("Password Min 5 char");
                    } else {
                        etNewPassword.setError(null);
                    }
                }
            }
        });

        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String passwordCheck = etConfirmPassword.getText().toString();
                    passwordCheck = passwordCheck.trim();
                    if (passwordCheck.length()<5){
                        etConfirmPassword.setError("Confirm Password Min 5 char");
                    } else {
                        etConfirmPassword.setError(null);
                    }
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each failing check below sets this message; the successful path returns before
                // the toast is shown.
                String toastMessage = "";
                oldPassword = etOldPassword.getText().toString();
                newPassword = etNewPassword.getText().toString();
                confirmPassword = etConfirmPassword.getText().toString();
                String savedPassword = shared.getString(AppConstants.passwordPrefKey, "");
                if(oldPassword.equalsIgnoreCase("")||newPassword.equalsIgnoreCase("")||confirmPassword.equalsIgnoreCase("")){
                    toastMessage="Please enter all the fields.";
                }

                else{
                    int sizeNewPassword = newPassword.length();
                    int sizeconfirmPassword = confirmPassword.length();
                    Log.e("Change Password sizeNewPassword","sizeNewPassword sizeNewPassword : "+sizeNewPassword);
                    Log.e("Change Password sizeconfirmPassword","sizeconfirmPassword sizeconfirmPassword : "+sizeconfirmPassword);
                    // Counts untrimmed length, so "abcd" (4 characters) fails while any five
                    // characters pass.
                    if(sizeNewPassword <5||sizeconfirmPassword <5){
                        toastMessage="Please enter password min 5 char.";
                    }else{
                        Log.e("Change Password sizeNewPassword <= 5","sizeNewPassword sizeNewPassword <= 5: "+sizeNewPassword);

                        // The old password is compared with the stored one ignoring case, so
                        // "Secret1" matches a stored "secret1".
                        if(!savedPassword.equalsIgnoreCase(oldPassword)){
                            toastMessage="Old password is not correct.";
                        }else{
                            // Also case-insensitive: a new password differing from the old only in
                            // letter case is rejected as the same.
                            if(oldPassword.equalsIgnoreCase(newPassword)||oldPassword.equalsIgnoreCase(confirmPassword)) {
                                toastMessage="New password and old password must not be same.";
                            }else{

                                // Unlike the checks above, this comparison is case-sensitive, so
                                // "Abcde" and "abcde" do not match.
                                if(!newPassword.equals(confirmPassword)){
                                    toastMessage="new Password & confirm password must be same.";
                                }else{

                                    // A new Retrofit instance is built on every successful submit,
                                    // using AppConstants.serverUrl as the base URL with RxJava2
                                    // call adapters and Gson conversion.
                                    Retrofit.Builder builder = new Retrofit.Builder();
                                    builder.baseUrl(AppConstants.serverUrl);
                                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                                    builder.addConverterFactory(GsonConverterFactory.create());
                                    Retrofit retrofit= builder.build();

                                    ApiService service = retrofit.create(ApiService.class);
                                    // confirmPassword is sent as the new password; by this point
                                    // it is known to equal newPassword.
                                    RequestParams params =new RequestParams("ncs",
                                            LoginActivity.userName,confirmPassword,oldPassword);
                                    // enqueue runs the request off the main thread, and the return
                                    // skips the toast because no check failed.
                                    service.changePassword(params).enqueue(new ChangePasswordCallback(ChangePasswordActivity.this));
                                    return;
                                }
                            }
                        }
                    }
                }
                Toast.makeText(ChangePasswordActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
