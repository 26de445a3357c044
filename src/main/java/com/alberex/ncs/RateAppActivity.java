package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

import b.a.k.m;
import b.a.k.n;

import app.school.ProgressDialogHelper;

public class RateAppActivity extends n {
    public ImageView logoutIcon, backIcon;
    public LinearLayout clickLayout;
    public m.a_2 alertBuilder;
    public ProgressDialogHelper progressHelper = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app);

        logoutIcon = (ImageView) findViewById(R.id.ivLogOut);
        backIcon = (ImageView) findViewById(R.id.ivBackIcon);
        clickLayout = (LinearLayout) findViewById(R.id.llClick);
        backIcon.setClickable(true);
        clickLayout.setClickable(true);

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


        alertBuilder = new m.a_2(RateAppActivity.this);

        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog parameters: message, title, message again, not cancelable
                AlertController.b_2 params = alertBuilder.a;
                params.h = "Welcome to Alert Dialog";
                params.f = "Alert Dialog";
                params.h = "Are you sure you want to logout!";
                params.r = false;

                // positive button
                params.i = "Yes";
                params.k = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent LoginActivitystart = new Intent(RateAppActivity.this, LoginActivity.class);
                        LoginActivitystart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        RateAppActivity.this.startActivity(LoginActivitystart);
                        finish();

                    }
                };

                // negative button
                params.l = "No";
                params.n = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                };

                m dialog = alertBuilder.a();
                dialog.setTitle("Logout!");
                dialog.show();

            }
        });

        progressHelper.hideProgress();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.schoolapp"));
        startActivity(intent);
    }
}
