package com.alberex.ncs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.a.k.m;
import b.a.k.n;
import b.i.a.i_2;
import b.i.a.p;

import c.b.a.s.f_2;
import app.school.StaticVariables;

import com.google.android.material.tabs.TabLayout;

public class StudentCompleteProfileDetailsActivity extends n {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backIcon,userImage,logoutIcon;
    public LinearLayout clickLayout;
    public TextView userName,course,medium,section,gender,rollNo;
    public String httpPrefix="http://";
    public String photoUrl=httpPrefix+StaticVariables.host;
    public m.a_2 logoutDialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_complete_profile_details);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        clickLayout = findViewById(R.id.llClick);
        backIcon = findViewById(R.id.ivBackIcon);
        logoutIcon = findViewById(R.id.ivLogOut);
        userImage=findViewById(R.id.ivUserImage);
        userName=findViewById(R.id.tvuserName);
        course=findViewById(R.id.tvCourse);
        medium=findViewById(R.id.tvMedium);
        section=findViewById(R.id.tvSec);
        rollNo=findViewById(R.id.tvRollNo);
        gender=findViewById(R.id.tvGender);
        c.b.a.c_2.a(this).a(photoUrl).a(f_2.g()).a(userImage);
        userName.setText(StaticVariables.studentName);
        course.setText(StaticVariables.course+",");
        medium.setText(StaticVariables.medium+",");
        section.setText(StaticVariables.section);
        rollNo.setText("Roll No : "+StaticVariables.rollNo);
        gender.setText("Sex : "+StaticVariables.gender);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        logoutDialogBuilder = new m.a_2(this);
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                final m.a_2 alertDialogBuilder = logoutDialogBuilder;

                alertDialogBuilder.a.h = "Welcome to Alert Dialog";
                alertDialogBuilder.a.f = "Alert Dialog";
                alertDialogBuilder.a.h = "Are you sure you want to logout!";
                alertDialogBuilder.a.r = false;

                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent rtnIntent = new Intent(StudentCompleteProfileDetailsActivity.this, LoginActivity.class);
                        rtnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(rtnIntent);
                        finish();


                    }
                };
                alertDialogBuilder.a.i = "Yes";
                alertDialogBuilder.a.k = listener;

                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Canceled.
                        dialog.cancel();
                    }
                };
                alertDialogBuilder.a.l = "No";
                alertDialogBuilder.a.n = listener1;

                final m alert = logoutDialogBuilder.a();
                alert.setTitle("Logout!");
                alert.show();

            }
        });



        TabLayout.g_2 studentTab = tabLayout.d();
        studentTab.a("Student");
        tabLayout.a(studentTab);
        TabLayout.g_2 parentTab = tabLayout.d();
        parentTab.a("Parent");
        tabLayout.a(parentTab);
        TabLayout.g_2 othersTab = tabLayout.d();
        othersTab.a("Others");
        tabLayout.a(othersTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ProfilePagerAdapter adapter = new ProfilePagerAdapter
                (this,e(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        viewPager.a(new TabLayout.h_2(tabLayout));
        tabLayout.a(new TabLayout.d_2() {
            @Override
            public void b(TabLayout.g_2 tab) {

                viewPager.setCurrentItem(tab.d);

            }

            @Override
            public void a(TabLayout.g_2 tab) {


            }

            @Override
            public void c(TabLayout.g_2 tab) {

            }
        });

    }

    public class ProfilePagerAdapter extends p {

        public int count;

        public ProfilePagerAdapter(Context c, i_2 fm, int count) {
            super(fm);
            this.count = count;

        }

        @Override
        public int a() {
            return count;
        }

    }
}
