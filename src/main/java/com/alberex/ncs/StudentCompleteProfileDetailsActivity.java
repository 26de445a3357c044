/*
 * Shows a student's full profile: a header filled from static fields on AppConstants, plus a
 * three-tab pager with student, parent and other-details fragments. Tabs and pager are kept in
 * step both ways: the page-change listener moves the tab indicator on a swipe, and the tab
 * listener moves the pager on a tap. Back and the header strip close the screen, and the logout
 * icon asks for confirmation before starting LoginActivity in a cleared task.
 */
package com.alberex.ncs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.school.AppConstants;
import app.school.OtherBankDetailsFragment;
import app.school.ParentDetailsFragment;
import app.school.StudentProfileFragment;

import com.google.android.material.tabs.TabLayout;

public class StudentCompleteProfileDetailsActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backIcon,userImage,logoutIcon;
    public LinearLayout clickLayout;
    public TextView userName,course,medium,section,gender,rollNo;
    public String httpPrefix="http://";
    /**
     * Built when the activity object is constructed, so it uses whatever
     * AppConstants.studentImgUrl holds at that moment; later changes to that field are not picked
     * up.
     */
    public String photoUrl=httpPrefix+AppConstants.studentImgUrl;
    public AlertDialog.Builder logoutDialogBuilder;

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
        // Glide loads the photo asynchronously and crops it to a circle before placing it in the
        // image view.
        Glide.with(this).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(userImage);
        userName.setText(AppConstants.studentName);
        // Course and medium end with commas so they read as one line with section, e.g. values X,
        // Y and A show as X, then Y, then A in the adjacent views.
        course.setText(AppConstants.course+",");
        medium.setText(AppConstants.medium+",");
        section.setText(AppConstants.section);
        rollNo.setText("Roll No : "+AppConstants.rollNo);
        gender.setText("Sex : "+AppConstants.gender);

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

        // The builder is shared across taps; each tap resets message, title, buttons and
        // cancelable flag, and the later setMessage call replaces the earlier one.
        logoutDialogBuilder = new AlertDialog.Builder(this);
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                logoutDialogBuilder.setMessage("Welcome to Alert Dialog");
                logoutDialogBuilder.setTitle("Alert Dialog");
                logoutDialogBuilder.setMessage("Are you sure you want to logout!");
                logoutDialogBuilder.setCancelable(false);

                DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent rtnIntent = new Intent(StudentCompleteProfileDetailsActivity.this, LoginActivity.class);
                        // Clearing the task leaves the login screen as the only activity, so Back
                        // cannot reach the profile after logging out.
                        rtnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(rtnIntent);
                        finish();


                    }
                };
                logoutDialogBuilder.setPositiveButton("Yes", logoutListener);

                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Canceled.
                        dialog.cancel();
                    }
                };
                logoutDialogBuilder.setNegativeButton("No", cancelListener);

                final AlertDialog alert = logoutDialogBuilder.create();
                // The title set here on the built dialog overrides the builder's, so the dialog
                // shows Logout!.
                alert.setTitle("Logout!");
                alert.show();

            }
        });



        TabLayout.Tab studentTab = tabLayout.newTab();
        studentTab.setText("Student");
        tabLayout.addTab(studentTab);
        TabLayout.Tab parentTab = tabLayout.newTab();
        parentTab.setText("Parent");
        tabLayout.addTab(parentTab);
        TabLayout.Tab othersTab = tabLayout.newTab();
        othersTab.setText("Others");
        tabLayout.addTab(othersTab);
        // The adapter count comes from the tab count, so the three tabs and three pages line up by
        // position.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ProfilePagerAdapter adapter = new ProfilePagerAdapter
                (this,getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Swipes update the selected tab through this listener, while the listener below turns tab
        // taps into page changes; both are needed for the two views to stay in sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Maps pager positions to profile fragments; FragmentPagerAdapter keeps created fragments in
     * the fragment manager and calls getItem only for positions it has not created yet.
     */
    public class ProfilePagerAdapter extends FragmentPagerAdapter {

        public int count;

        public ProfilePagerAdapter(Context c, FragmentManager fm, int count) {
            super(fm);
            this.count = count;

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new StudentProfileFragment();
                case 1: return new ParentDetailsFragment();
                // Any position other than 0 or 1 yields the other-details fragment; with a count
                // of 3 that is only position 2.
                default: return new OtherBankDetailsFragment();
            }
        }

        @Override
        public int getCount() {
            return count;
        }

    }
}
