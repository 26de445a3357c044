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

import b.a.k.n;

import app.school.StaticVariables;
import app.school.StudentRecord;
import app.school.ProgressDialogHelper;

import app.network.ApiService;

import f.b0;
import f.f0;
import f.l0.f.f_2;
import f.v;
import f.y;

import h.d_2;
import h.o;

import java.util.List;
import java.util.Objects;

public class StudentProfileActivity extends n {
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
    public String photoUrl=httpPrefix+StaticVariables.host;
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    public void loadStudentProfile(String s) {
        y.b_2 httpClientBuilder = new y.b_2();

        v interceptor = new v() {
            @Override
            public f0 a(v.a_2 chain) {

                b0 original = ((f_2) chain).f;

                b0.a_2 bBuilder = original.c();
                String header="Bearer "+StaticVariables.accessToken;
                bBuilder.c_4.a("Authorization",header);
                b0 request = bBuilder.a();
                return ((f_2) chain).a(request);
            }
        };

        httpClientBuilder.e.add(interceptor);

        y client = new y(httpClientBuilder);

        o.b_2 builder = new o.b_2();
        builder.a(client);
        builder.a("http://api.portal.example/");

        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        builder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));

        o retrofit = builder.a();



        ApiService apiService = retrofit.a(ApiService.class);
        apiService.getStudentProfileData("Bearer " + StaticVariables.accessToken,s).a(new d_2<List<StudentRecord>>() {

            @Override
            public void a(h.b_2<List<StudentRecord>> call, h.n<List<StudentRecord>> response) {

                List<StudentRecord> body = response.b;


                for (int i = 0; i < body.size(); i++) {

                    String StudentName = body.get(i).studentName;
                    String FatherName = body.get(i).fatherName;
                    String MotherName = body.get(i).motherName;
                    String StudentDOB = body.get(i).studentDob;
                    String Gender = body.get(i).gender;
                    String Course = body.get(i).course;
                    String Medium = body.get(i).medium;
                    String Section = body.get(i).section;
                    String StudentID = body.get(i).studentId;
                    String RollNo = body.get(i).rollNo;
                    String StudentJoiningAdmisionNo =  body.get(i).studentJoiningAdmissionNo;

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
            public void a(h.b_2<List<StudentRecord>> call, Throwable t) {
                Toast.makeText(StudentProfileActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                loader.hideProgress();

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        k().e();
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
        StaticVariables.institutionId=getIntent().getStringExtra("institutionId");

        c.b.a.c_2.a(this).a(photoUrl).a(c.b.a.s.f_2.g()).a(userImage);

       profileLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent(StudentProfileActivity.this,HomeActivity.class);
               startActivity(intent);

           }
       });
        loadStudentProfile(StaticVariables.institutionId);
    }

    @Override
    public void finish() {
        super.finish();

        StaticVariables.institutionId=getIntent().getStringExtra("institutionId");
        Toast.makeText(StudentProfileActivity.this, "Oops Finsh!", Toast.LENGTH_SHORT).show();
    }
}
