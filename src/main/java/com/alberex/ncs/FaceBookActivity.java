package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

import app.school.ProgressDialogHelper;

import b.a.k.m;
import b.a.k.n;

public class FaceBookActivity extends n {

    public String facebookUrl = "https://www.facebook.com/ExampleSchool/";
    public m.a_2 logoutDialogBuilder;
    public LinearLayout clickLayout;
    public WebView webView;
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();
    public ImageView logoutIcon, backIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_book);

        logoutIcon = (ImageView) findViewById(R.id.ivLogOut);
        backIcon = (ImageView) findViewById(R.id.ivBackIcon);
        clickLayout = (LinearLayout) findViewById(R.id.llClick);

        backIcon.setClickable(true);
        clickLayout.setClickable(true);

        loader.showProgress(FaceBookActivity.this);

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
            public void onClick(View v) {
                // Fill in the logout confirmation dialog's parameters
                AlertController.b_2 dialogParams = logoutDialogBuilder.a;
                dialogParams.h = "Welcome to Alert Dialog";
                dialogParams.f = "Alert Dialog";
                dialogParams.h = "Are you sure you want to logout!";
                dialogParams.r = false;
                dialogParams.i = "Yes";
                dialogParams.k = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Intent intent = new Intent(FaceBookActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                };
                dialogParams.l = "No";
                dialogParams.n = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                        dialogInterface.cancel();
                    }
                };
                //Creating dialog box
                m dialog = logoutDialogBuilder.a();
                dialog.setTitle("Logout!");
                dialog.show();
            }
        });

        webView = (WebView)findViewById(R.id.webView);
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl(facebookUrl);

        loader.hideProgress();
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }
    }

}
