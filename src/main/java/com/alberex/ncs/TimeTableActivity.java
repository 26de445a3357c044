package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import b.a.k.m;
import b.a.k.n;
import b.i.a.d_2;
import b.i.a.i_2;
import b.i.a.r;

import com.google.android.material.tabs.TabLayout;

import app.timetable.TimeTableDayFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeTableActivity extends n {
    public TabLayout tabLayout;
    public ImageView backIcon,logoutIcon;
    public LinearLayout clickLayout;
    public d_2 currentFragment;
    public i_2 fragmentManager;
    public r fragmentTransaction;
    public m.a_2 logoutDialogBuilder;

    public TimeTableActivity() {
        List<String> tabName;
        tabName=new ArrayList<>();
        currentFragment = null;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        logoutIcon = findViewById(R.id.ivLogOut);
        backIcon = findViewById(R.id.ivBackIcon);
        clickLayout = findViewById(R.id.llClick);

        backIcon.setClickable(true);
        clickLayout.setClickable(true);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                        Intent rtnIntent = new Intent(TimeTableActivity.this, LoginActivity.class);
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
        ProgressBar progressBar=findViewById(R.id.pgBar);
        tabLayout =  findViewById(R.id.tabLayout);
        ViewPager viewPager =  findViewById(R.id.viewPager);
        FrameLayout frameLayout=findViewById(R.id.frameLayout);

        TabLayout.g_2 monTab = tabLayout.d();
        monTab.a("Mon");
        tabLayout.a(monTab);
        TabLayout.g_2 tueTab = tabLayout.d();
        tueTab.a("Tue");
        tabLayout.a(tueTab);
        TabLayout.g_2 wedTab = tabLayout.d();
        wedTab.a("Wed");
        tabLayout.a(wedTab);
        TabLayout.g_2 thuTab = tabLayout.d();
        thuTab.a("Thu");
        tabLayout.a(thuTab);
        TabLayout.g_2 friTab = tabLayout.d();
        friTab.a("Fri");
        tabLayout.a(friTab);
        TabLayout.g_2 satTab = tabLayout.d();
        satTab.a("Sat");
        tabLayout.a(satTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        currentFragment = new TimeTableDayFragment();
        fragmentManager = e();
        fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(R.id.frameLayout, currentFragment);
        // 4097: fragment open transition
        ((b.i.a.a_2)fragmentTransaction).g = 4097;
        ((b.i.a.a_2)fragmentTransaction).a(false);


        tabLayout.a(new TabLayout.d_2() {
            @Override
            public void b(TabLayout.g_2 tab) {
                switch (tab.d) {
                    case 0:
                        currentFragment = new TimeTableDayFragment(getApplicationContext(), 1);
                        break;

                    case 1:
                        currentFragment = new TimeTableDayFragment(getApplicationContext(), 2);
                        break;

                    case 2:
                        currentFragment = new TimeTableDayFragment(getApplicationContext(), 3);
                        break;

                    case 3:
                        currentFragment = new TimeTableDayFragment(getApplicationContext(), 4);
                        break;

                    case 4:
                        currentFragment = new TimeTableDayFragment(getApplicationContext(), 5);
                        break;

                    case 5:
                        currentFragment = new TimeTableDayFragment(getApplicationContext(), 6);
                        break;

                }
                r fragmentTransaction = TimeTableActivity.this.e().a();
                // 2: replace operation
                ((b.i.a.a_2)fragmentTransaction).a(R.id.frameLayout, currentFragment, null, 2);
                ((b.i.a.a_2)fragmentTransaction).g = 4097;
                ((b.i.a.a_2)fragmentTransaction).a(false);

            }

            @Override
            public void a(TabLayout.g_2 tab) {


            }

            @Override
            public void c(TabLayout.g_2 tab) {

            }
        });


    }




}
