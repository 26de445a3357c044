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

import b.a.k.n;

import app.school.AppConstants;
import app.school.Branch;
import app.school.ProgressDialogHelper;
import app.school.StudentSession;

import app.network.ApiService;

import com.google.android.material.textfield.TextInputLayout;

import h.d_2;
import h.o;
import h.q;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends n {
    public Button signInButton;
    public Spinner branchSpinner;
    public String[] branchNames = null;
    public EditText userNameEditText, passwordEditText;
    public static ArrayList<Branch> branches = new ArrayList<>();
    public TextView incorrectLoginText;
    public static String userName = "";
    public static String selectedCid = "";
    public static String token = "";
    public static String studentName = "";

    public String AuthKey = "ngAuth";
    public String passwordKey = "password";

    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor prefsEditor;

    public ProgressDialogHelper progressHelper = ProgressDialogHelper.getInstance();


    public void loadBranches() {
        o.b_2 retrofitBuilder = new o.b_2();
        retrofitBuilder.a("http://api.school-portal.example/");
        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        q.a(converterFactory, "factory == null");
        retrofitBuilder.d.add(converterFactory);
        ApiService service = retrofitBuilder.a().a(ApiService.class);
        h.b_2<List<Branch>> callback = service.getBranches();

        callback.a(new d_2<List<Branch>>() {
            @Override
            public void a(h.b_2<List<Branch>> call, Throwable t) {
                Log.e("Response", "Error" + t.getMessage());
                Toast.makeText(LoginActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                progressHelper.hideProgress();
            }

            @Override
            public void a(h.b_2<List<Branch>> call, h.n<List<Branch>> response) {
                final List<Branch> branchList = response.b;
                Log.e("branches", "branches: " + branchList.size());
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
                            selectedCid = "" + branchList.get(position).cid;
                            Log.e("spnBranch CID", "CID : " + selectedCid + "");


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }

                    });
                } else {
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

        this.signInButton = (Button) findViewById(R.id.btSignIn);
        Button signUpBt = (Button) findViewById(R.id.btSignUp);
        this.branchSpinner = (Spinner) findViewById(R.id.spnBranch);
        this.userNameEditText = (EditText) findViewById(R.id.etUserName);
        this.passwordEditText = (EditText) findViewById(R.id.etPassWord);
        TextView tvForgetPassword = (TextView) findViewById(R.id.tvForgetPassword);
        this.incorrectLoginText = (TextView) findViewById(R.id.tvIncorrectUserNPassword);
        final TextInputLayout usernameLayout = (TextInputLayout) findViewById(R.id.input_layout_username);
        final TextInputLayout passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = sharedPrefs.edit();

        progressHelper.showProgress(LoginActivity.this);


        this.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressHelper.showProgress(LoginActivity.this);
                postLogin(selectedCid);

            }
        });

        loadBranches();
        getUserAndPassword();

    }

    public void postLogin(String postcid) {
        Log.e("postUserLoginData", "String CID: " + postcid);
        int cid = Integer.parseInt(postcid);
        Log.e("postUserLoginData", "integer cid: " + cid);
        String userName = userNameEditText.getText().toString().trim();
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
        if (!userName.isEmpty() && !passwordstring.isEmpty()) {
            o.b_2 retrofitBuilder = new o.b_2();
            retrofitBuilder.a("http://api.school-portal.example/");
            h.r.a.a_2 converterFactory = h.r.a.a_2.b();
            q.a(converterFactory, "factory == null");
            retrofitBuilder.d.add(converterFactory);
            ApiService retrofitApi = retrofitBuilder.a().a(ApiService.class);
            h.b_2<StudentSession> loginCallback = retrofitApi.login(passwordKey, userName, passwordstring, AuthKey, "ncs", cid);
            loginCallback.a(new d_2<StudentSession>() {
                @Override
                public void a(h.b_2<StudentSession> call, Throwable t) {
                    Toast.makeText(LoginActivity.this, "Error: Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                    Log.e("Response", "Error : " + t.getMessage());
                }

                @Override
                public void a(h.b_2<StudentSession> call, h.n<StudentSession> response) {
                    StudentSession studentSession = response.b;
                    if (studentSession != null) {
                        incorrectLoginText.setVisibility(View.GONE);
                        LoginActivity.token = studentSession.accessToken;
                        AppConstants.studentImgUrl = studentSession.studentPhoto;
                        AppConstants.studentName = studentSession.studentName;
                        AppConstants.institutionId = studentSession.institutionId;
                        Log.e("Response2", "token: ****");
                        Log.e("Response2", "getTokenPrefrenses: " + AppConstants.tokenPreferences);
                        Log.e("Response2", "studentImgUrl: " + AppConstants.studentImgUrl);
                        Log.e("Response2", "studentName: " + studentName);
                        Log.e("Response2", "institutionId: " + AppConstants.institutionId);

                        Intent HomeActivitystart = new Intent(LoginActivity.this, HomeActivity.class);
                        HomeActivitystart.putExtra("institutionId",AppConstants.institutionId);
                        LoginActivity.this.startActivity(HomeActivitystart);
                    } else {
                        Log.e("Response", "UserName,password is incorrect");
                        incorrectLoginText.setText("UserName And Password Is Incorrect!");
                        incorrectLoginText.setVisibility(View.VISIBLE);
                    }

                    progressHelper.hideProgress();

                }
            });
        } else {
            Log.e("Response", "UserName,password is empty");
        }

    }

    public void getUserAndPassword() {
        String user = sharedPrefs.getString(AppConstants.userNamePrefKey, "");
        String pass = sharedPrefs.getString(AppConstants.passwordPrefKey, "");
        userNameEditText.setText(user);
        passwordEditText.setText(pass);

        Log.e("getUserAndPassword Method()", "UserName : " + user);
        Log.e("getUserAndPassword Method()", "passWord : ****");
    }

}
