/*
 * Shows a weekly timetable with one tab per day from Monday to Saturday, displaying the chosen day
 * in a TimeTableDayFragment placed in the frame layout. On a first launch onCreate adds a fragment
 * built with the no-argument constructor; later tab selections replace it with a fragment built
 * for that day's number. Back and the header strip close the screen, and the logout icon asks for
 * confirmation before restarting LoginActivity in a cleared task.
 */
package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import app.timetable.TimeTableDayFragment;

public class TimeTableActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ImageView backIcon,logoutIcon;
    public LinearLayout clickLayout;
    /**
     * Holds the fragment most recently created for the frame; it is reassigned on every tab
     * selection.
     */
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public AlertDialog.Builder logoutDialogBuilder;

    /**
     * Starts with no fragment; onCreate assigns the first one.
     */
    public TimeTableActivity() {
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

        // One builder serves every logout tap; each tap resets message, title, cancelable flag and
        // buttons, and the second setMessage call replaces the first.
        logoutDialogBuilder = new AlertDialog.Builder(this);
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                logoutDialogBuilder.setMessage("Welcome to Alert Dialog");
                logoutDialogBuilder.setTitle("Alert Dialog");
                logoutDialogBuilder.setMessage("Are you sure you want to logout!");
                // With cancelable off, Back and taps outside do nothing; the dialog closes only
                // through Yes or No.
                logoutDialogBuilder.setCancelable(false);

                DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent rtnIntent = new Intent(TimeTableActivity.this, LoginActivity.class);
                        // The cleared task leaves only the login screen, so Back after logout
                        // cannot return to the timetable.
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
                // The title set on the built dialog overrides the builder's title.
                alert.setTitle("Logout!");
                alert.show();

            }
        });
        tabLayout =  findViewById(R.id.tabLayout);

        TabLayout.Tab monTab = tabLayout.newTab();
        monTab.setText("Mon");
        tabLayout.addTab(monTab);
        TabLayout.Tab tueTab = tabLayout.newTab();
        tueTab.setText("Tue");
        tabLayout.addTab(tueTab);
        TabLayout.Tab wedTab = tabLayout.newTab();
        wedTab.setText("Wed");
        tabLayout.addTab(wedTab);
        TabLayout.Tab thuTab = tabLayout.newTab();
        thuTab.setText("Thu");
        tabLayout.addTab(thuTab);
        TabLayout.Tab friTab = tabLayout.newTab();
        friTab.setText("Fri");
        tabLayout.addTab(friTab);
        TabLayout.Tab satTab = tabLayout.newTab();
        satTab.setText("Sat");
        tabLayout.addTab(satTab);
        // The first tab added is selected by the tab layout itself, before the listener below
        // exists, so no onTabSelected call happens for it at startup.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        currentFragment = new TimeTableDayFragment();
        fragmentManager = getSupportFragmentManager();
        // A recreated screen gets its day fragment back from the saved state.
        if (savedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // add rather than replace, because the frame is empty on a first launch.
            fragmentTransaction.add(R.id.frameLayout, currentFragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
        }


        // Only selection changes are handled; tapping the tab that is already selected reaches
        // onTabReselected, which does nothing, so the shown fragment stays.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position p maps to day number p + 1, e.g. Wed at position 2 builds the
                // fragment for day 3, and Sat at position 5 for day 6.
                switch (tab.getPosition()) {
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
                // replace removes whatever fragment is in the frame and puts the new day in its
                // place, so only one day is shown at a time.
                FragmentTransaction fragmentTransaction = TimeTableActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameLayout, currentFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }




}
