/*
 * Signs a student in and keeps the resulting login state in static fields for later screens. On
 * creation it shows a progress dialog, fetches the branch list into the spinner and fills the
 * fields with the user name and password saved in default shared preferences. The branch spinner
 * writes the chosen cid into selectedCid, which the sign-in button hands to postLogin. postLogin
 * checks the branch and both fields, saves the credentials, then posts a password-grant login. A
 * non-null StudentSession stores the access token and session details and opens HomeActivity; a
 * null body shows the incorrect-login message.
 */
package com.alberex.ncs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.school.AppConstants;
import app.school.Branch;
import app.school.ProgressDialogHelper;
import app.school.StudentSession;

import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {
    public Button signInButton;
    public Spinner branchSpinner;
    public String[] branchNames = null;
    public EditText userNameEditText, passwordEditText;
    /**
     * Static list to which loadBranches appends every fetched Branch; being static, it is shared
     * by all instances of this activity rather than reset per screen.
     */
    public static ArrayList<Branch> branches = new ArrayList<>();
    public TextView incorrectLoginText;
    /**
     * Process-wide login state: userName is set from preferences after a sign-in attempt,
     * selectedCid by the branch spinner and token by a successful login response;
     * NoticeBoardActivity and MarksDetailsActivity read token, and the notice board also reads
     * selectedCid, straight from these fields.
     */
    public static String userName = "";
    public static String selectedCid = "";
    public static String token = "";
    public static String studentName = "";

    /**
     * Client id and grant type passed to ApiService.login on every sign-in, together with the
     * fixed "ncs" argument.
     */
    public String clientId = "ngAuth";
    public String grantType = "password";

    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * The helper comes from getInstance, so this activity and the other screens call show and hide
     * on the same shared object.
     */
    public ProgressDialogHelper progressHelper = ProgressDialogHelper.getInstance();


    /**
     * Builds a Retrofit client on AppConstants.serverUrl with a Gson converter and fetches the
     * branches asynchronously; on Android, Retrofit delivers the callbacks on the main thread, so
     * they can update the spinner directly. Each outcome (failure, null body, empty list,
     * non-empty list) ends by hiding the progress shown in onCreate.
     */
    public void loadBranches() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppConstants.serverUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        ApiService service = retrofitBuilder.build().create(ApiService.class);
        Call<List<Branch>> branchesCall = service.getBranches();

        branchesCall.enqueue(new Callback<List<Branch>>() {
            @Override
            public void onFailure(Call<List<Branch>> call, Throwable t) {
                Log.e("Response", "Error" + t.getMessage());
                Toast.makeText(LoginActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                progressHelper.hideProgress();
            }

            @Override
            public void onResponse(Call<List<Branch>> call, Response<List<Branch>> response) {
                final List<Branch> branchList = response.body();
                // A null body, as Retrofit gives for a non-2xx status, is routed into onFailure
                // with the HTTP code, so the toast and hiding the progress are shared with
                // transport errors.
                if (branchList == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e("branches", "branches: " + branchList.size());
                // Names are copied in the same order as branchList, so a spinner position indexes
                // both alike; with three branches, position 2 shows branchNames[2] and selects
                // branchList.get(2).cid.
                if (branchList.size() != 0) {
                    branches.addAll(branchList);
                    branchNames = new String[branchList.size()];
                    Log.e("branches", "branches: " + branchList.size());
                    for (int i = 0; i < branchList.size(); i++) {
                        branchNames[i] = branchList.get(i).branchName;
                        Log.e("Response", "cid: " + branchList.get(i).cid);
                        Log.e("Response", "branchName: " + branchList.get(i).branchName);
                    }
                    ArrayAdapter<String> branchAdapter = new ArrayAdapter<>(LoginActivity.this, android.R.layout.simple_spinner_item, branchNames);
                    branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    branchSpinner.setAdapter(branchAdapter);
                    progressHelper.hideProgress();
                    branchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The cid is turned into text by concatenation; postLogin later parses
                            // it back to an int, and treats an empty string as no branch chosen.
                            selectedCid = "" + branchList.get(position).cid;
                            Log.e("spnBranch CID", "CID : " + selectedCid + "");


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }

                    });
                } else {
                    // An empty list leaves the spinner without an adapter and selectedCid
                    // unchanged; only the progress is dismissed.
                    Log.e("Response", "Error on branches");
                    progressHelper.hideProgress();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        this.signInButton = findViewById(R.id.btSignIn);
        this.branchSpinner = findViewById(R.id.spnBranch);
        this.userNameEditText = findViewById(R.id.etUserName);
        this.passwordEditText = findViewById(R.id.etPassWord);
        this.incorrectLoginText = findViewById(R.id.tvIncorrectUserNPassword);

        // Default shared preferences hold the remembered user name and password under the
        // AppConstants keys; the editor is kept in a field for postLogin to write with.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = sharedPrefs.edit();

        // Dismissed by whichever loadBranches callback runs.
        progressHelper.showProgress(LoginActivity.this);


        this.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown again on each click; postLogin hides it on a validation failure, otherwise
                // the login callback does.
                progressHelper.showProgress(LoginActivity.this);
                postLogin(selectedCid);

            }
        });

        // loadBranches only enqueues the request, so getUserAndPassword fills the fields before
        // the branches arrive.
        loadBranches();
        getUserAndPassword();

    }

    /**
     * Takes the cid as the string stored by the spinner, validates it and both fields, saves the
     * credentials and enqueues the login.
     */
    public void postLogin(String postcid) {
        Log.e("postUserLoginData", "String CID: " + postcid);
        // Stops before parseInt, which could not read an empty string.
        if (postcid.isEmpty()) {
            Toast.makeText(LoginActivity.this, "Please select a branch.", Toast.LENGTH_SHORT).show();
            progressHelper.hideProgress();
            return;
        }
        // A decimal string such as "12" gives cid 12 for the login call.
        int cid = Integer.parseInt(postcid);
        Log.e("postUserLoginData", "integer cid: " + cid);
        String userName = userNameEditText.getText().toString().trim();
        // These checks only flag the field and hide the progress without returning; the trimmed
        // checks below then skip saving and the request when either value is empty.
        if (userNameEditText.getText().toString().length() == 0) {
            userNameEditText.setError("User name is required!");
            userNameEditText.requestFocus();
            progressHelper.hideProgress();
        }

        String passwordstring = passwordEditText.getText().toString().trim();
        if (passwordEditText.getText().toString().length() == 0) {
            passwordEditText.setError("Password is required!");
            progressHelper.hideProgress();
        }

        // With both trimmed values present they are written to preferences and read back, so the
        // fields and the static userName end up holding the trimmed, stored form.
        if (!userName.equalsIgnoreCase("") && !passwordstring.equalsIgnoreCase("")) {
            Log.e("sharedpreferences etUsername", "etUsername : " + userName);
            Log.e("sharedpreferences etPassword", "etPassword : ****");


            String Username = userNameEditText.getText().toString().trim();
            prefsEditor.putString(AppConstants.userNamePrefKey, Username);

            String Password = passwordEditText.getText().toString().trim();
            prefsEditor.putString(AppConstants.passwordPrefKey, Password);

            prefsEditor.apply();
            prefsEditor.commit();

            String user = sharedPrefs.getString(AppConstants.userNamePrefKey, "");
            String pass = sharedPrefs.getString(AppConstants.passwordPrefKey, "");
            LoginActivity.userName = user;
            userNameEditText.setText(user);
            passwordEditText.setText(pass);

            Log.e("sharedpreferences UserName", "StaticVariables.UserName : " + user);
            Log.e("sharedpreferences passWord", "StaticVariables.passWord : ****");
        } else {
            Log.e("postUserLoginData PrefManager", "-----PrefManager username password : Null------ ");

        }
        // Same condition as the save step, so a request is sent only after the credentials were
        // stored.
        if (!userName.isEmpty() && !passwordstring.isEmpty()) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(AppConstants.serverUrl);
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(converterFactory);
            ApiService retrofitApi = retrofitBuilder.build().create(ApiService.class);
            Call<StudentSession> loginCall = retrofitApi.login(grantType, userName, passwordstring, clientId, "ncs", cid);
            loginCall.enqueue(new Callback<StudentSession>() {
                @Override
                public void onFailure(Call<StudentSession> call, Throwable t) {
                    Toast.makeText(LoginActivity.this, "Error: Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                    Log.e("Response", "Error : " + t.getMessage());
                    progressHelper.hideProgress();
                }

                @Override
                public void onResponse(Call<StudentSession> call, Response<StudentSession> response) {
                    // Any null body, such as from a non-2xx status, is treated as wrong
                    // credentials rather than as a failure, so no toast is shown here.
                    StudentSession studentSession = response.body();
                    if (studentSession != null) {
                        incorrectLoginText.setVisibility(View.GONE);
                        // The token becomes the Bearer value later screens send; photo, name and
                        // institution id go to AppConstants for other screens.
                        LoginActivity.token = studentSession.accessToken;
                        AppConstants.studentImgUrl = studentSession.studentPhoto;
                        AppConstants.studentName = studentSession.studentName;
                        AppConstants.institutionId = studentSession.institutionId;
                        Log.e("Response2", "token: ****");
                        Log.e("Response2", "getTokenPrefrenses: " + AppConstants.tokenPreferences);
                        Log.e("Response2", "studentImgUrl: " + AppConstants.studentImgUrl);
                        Log.e("Response2", "studentName: " + AppConstants.studentName);
                        Log.e("Response2", "institutionId: " + AppConstants.institutionId);

                        Intent HomeActivitystart = new Intent(LoginActivity.this, HomeActivity.class);
                        HomeActivitystart.putExtra("institutionId",AppConstants.institutionId);
                        // This activity is not finished, so it stays in the back stack beneath
                        // HomeActivity.
                        LoginActivity.this.startActivity(HomeActivitystart);
                    } else {
                        Log.e("Response", "UserName,password is incorrect");
                        incorrectLoginText.setText("UserName And Password Is Incorrect!");
                        incorrectLoginText.setVisibility(View.VISIBLE);
                    }

                    // Runs for both outcomes, ending the progress shown on the click.
                    progressHelper.hideProgress();

                }
            });
        } else {
            Log.e("Response", "UserName,password is empty");
        }

    }

    /**
     * Prefills the fields from preferences; missing keys return empty strings, so the fields stay
     * blank before the first sign-in.
     */
    public void getUserAndPassword() {
        String user = sharedPrefs.getString(AppConstants.userNamePrefKey, "");
        String pass = sharedPrefs.getString(AppConstants.passwordPrefKey, "");
        userNameEditText.setText(user);
        passwordEditText.setText(pass);

        Log.e("getUserAndPassword Method()", "UserName : " + user);
        Log.e("getUserAndPassword Method()", "passWord : ****");
    }

}
