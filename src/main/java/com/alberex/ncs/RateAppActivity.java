/*
 * Sends the user to this app's store page. onCreate wires the back icon and close layout to
 * finish, and sets up the same confirmed logout as the other screens. It then immediately starts a
 * view intent for a store address built from BuildConfig.APPLICATION_ID.
 */
package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.school.ProgressDialogHelper;

public class RateAppActivity extends AppCompatActivity {
    public ImageView logoutIcon, backIcon;
    public LinearLayout clickLayout;
    public AlertDialog.Builder alertBuilder;
    public ProgressDialogHelper progressHelper = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app);

        logoutIcon = findViewById(R.id.ivLogOut);
        backIcon = findViewById(R.id.ivBackIcon);
        clickLayout = findViewById(R.id.llClick);
        backIcon.setClickable(true);
        clickLayout.setClickable(true);

        // Shown here and hidden near the end of this same onCreate, before the store page is
        // opened.
        progressHelper.showProgress(RateAppActivity.this);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        alertBuilder = new AlertDialog.Builder(RateAppActivity.this);

        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog parameters: message, title, message again, not cancelable
                alertBuilder.setMessage("Welcome to Alert Dialog");
                alertBuilder.setTitle("Alert Dialog");
                // This replaces the placeholder message above, so only the logout question is
                // shown.
                alertBuilder.setMessage("Are you sure you want to logout!");
                alertBuilder.setCancelable(false);

                // positive button
                alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent LoginActivitystart = new Intent(RateAppActivity.this, LoginActivity.class);
                        // Clearing the task before LoginActivity starts removes every screen
                        // behind it from the back stack.
                        LoginActivitystart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        RateAppActivity.this.startActivity(LoginActivitystart);
                        finish();

                    }
                });

                // negative button
                alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                });

                AlertDialog dialog = alertBuilder.create();
                dialog.setTitle("Logout!");
                dialog.show();

            }
        });

        progressHelper.hideProgress();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The address ends with the application id, so it points at whichever package this build
        // was given.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
        // This activity is not finished, so returning from the store shows its back, close and
        // logout controls.
        startActivity(intent);
    }
}
