/*
 * Shows a student's summary profile. onCreate binds the views, stores the institutionId intent
 * extra in AppConstants.institutionId, loads the student photo and then calls loadStudentProfile
 * with that id. loadStudentProfile builds a Retrofit client whose interceptor adds a bearer
 * Authorization header, then asks for the student details list. The reply fills the text views and
 * hides the shared progress loader; on failure it shows a toast and hides the loader. Tapping the
 * profile area opens HomeActivity, and finish resets the shared institution id from this screen's
 * intent.
 */
package com.alberex.ncs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.school.AppConstants;
import app.school.StudentRecord;
import app.school.ProgressDialogHelper;

import app.network.ApiService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.List;

public class StudentProfileActivity extends AppCompatActivity {
    public ImageView userImage;
    public TextView userName,
             course,
             medium,
             section,
             gender,
             rollNo,
             studentId,
             admissionNo;
    public RelativeLayout profileLayout;
    public String httpPrefix="http://";
    /**
     * Built at construction time from AppConstants.studentImgUrl, before onCreate runs, so later
     * changes to that field are not seen.
     */
    public String photoUrl=httpPrefix+AppConstants.studentImgUrl;
    /**
     * A shared helper instance from getInstance; this screen only hides its progress display once
     * the request ends either way.
     */
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    /**
     * Builds a new client on each call and requests the student records for the given institution
     * id; the callback runs on the main thread, so it can set text views directly.
     */
    public void loadStudentProfile(String institutionId) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();
                // The token is read from LoginActivity each time a request passes through, so the
                // header carries the token current at send time.
                String header="Bearer "+LoginActivity.token;
                requestBuilder.addHeader("Authorization",header);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        httpClientBuilder.addInterceptor(interceptor);

        OkHttpClient client = httpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(AppConstants.serverUrl);

        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);

        Retrofit retrofit = builder.build();



        ApiService apiService = retrofit.create(ApiService.class);
        // The same bearer string is also passed as an explicit argument to getStudentDetails.
        apiService.getStudentDetails("Bearer " + LoginActivity.token,institutionId).enqueue(new Callback<List<StudentRecord>>() {

            @Override
            public void onResponse(Call<List<StudentRecord>> call, Response<List<StudentRecord>> response) {

                List<StudentRecord> body = response.body();
                // A null body means the response was not successful or had no content; routing it
                // to onFailure gives the same toast and loader handling as a network error, e.g.
                // an HTTP 401 ends in the toast.
                if (body == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }


                // Each record overwrites the same views, so with three records the screen shows
                // the third; an empty list leaves the views untouched and only hides the loader.
                for (int i = 0; i < body.size(); i++) {

                    String StudentName = body.get(i).studentName;
                    String FatherName = body.get(i).fatherName;
                    String MotherName = body.get(i).motherName;
                    String StudentDOB = body.get(i).dateOfBirth;
                    String Gender = body.get(i).gender;
                    String Course = body.get(i).course;
                    String Medium = body.get(i).medium;
                    String Section = body.get(i).section;
                    String StudentID = body.get(i).studentId;
                    String RollNo = body.get(i).rollNo;
                    String StudentJoiningAdmisionNo =  body.get(i).joiningAdmissionNo;

                    Log.d("getStudentProfileDataApi", "StudentName: " + StudentName);
                    Log.d("getStudentProfileDataApi", "FatherName: " + FatherName);
                    Log.d("getStudentProfileDataApi", "MotherName: " + MotherName);
                    Log.d("getStudentProfileDataApi", "StudentDOB: " + StudentDOB);
                    Log.d("getStudentProfileDataApi", "Gender: " + Gender);
                    Log.d("getStudentProfileDataApi", "Course: " + Course);
                    Log.d("getStudentProfileDataApi", "Medium: " + Medium);
                    Log.d("getStudentProfileDataApi", "Section: " + Section);
                    Log.d("getStudentProfileDataApi", "StudentID: " + StudentID);
                    Log.d("getStudentProfileDataApi", "RollNo: " + RollNo);
                    Log.d("getStudentProfileDataApi", "StudentJoiningAdmisionNo: " + StudentJoiningAdmisionNo);
                    // Concatenating with an empty string turns a null name or section into the
                    // text null, while the other fields pass null through as is.
                    userName.setText(""+StudentName);
                    course.setText(Course);
                    medium.setText(Medium);
                    section.setText(""+Section);
                    gender.setText(Gender);
                    studentId.setText(StudentID);
                    admissionNo.setText(StudentJoiningAdmisionNo);
                    rollNo.setText(RollNo);
                }

                loader.hideProgress();

            }

            @Override
            public void onFailure(Call<List<StudentRecord>> call, Throwable t) {
                Toast.makeText(StudentProfileActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                loader.hideProgress();

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_student_profile);
        userImage=findViewById(R.id.ivUserImage);
        userName=findViewById(R.id.tvuserName);
        course=findViewById(R.id.tvCourse);
        medium=findViewById(R.id.tvMedium);
        section=findViewById(R.id.tvSec);
        gender=findViewById(R.id.tvGender);
        studentId=findViewById(R.id.tvStudentId);
        admissionNo=findViewById(R.id.tvAddmisionNu);
        rollNo=findViewById(R.id.tvRollNo);

        profileLayout=findViewById(R.id.rl1StudentProfile);
        // The extra is null when the starting intent does not carry it, and that null is then what
        // loadStudentProfile receives.
        AppConstants.institutionId=getIntent().getStringExtra("institutionId");

        Glide.with(this).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(userImage);

       profileLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent(StudentProfileActivity.this,HomeActivity.class);
               startActivity(intent);

           }
       });
        loadStudentProfile(AppConstants.institutionId);
    }

    @Override
    public void finish() {
        super.finish();

        AppConstants.institutionId=getIntent().getStringExtra("institutionId");
        Toast.makeText(StudentProfileActivity.this, "Oops Finsh!", Toast.LENGTH_SHORT).show();
    }
}
