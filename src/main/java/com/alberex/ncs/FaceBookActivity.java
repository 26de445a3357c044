/*
 * Shows a fixed web page inside an embedded WebView, with a back icon and a header area that both
 * close the screen and a logout icon that asks for confirmation before returning to the login
 * screen. onCreate binds the views, sets the listeners, configures the WebView with JavaScript and
 * automatic image loading, and then starts the page load. Each logout tap builds a fresh dialog
 * from one shared builder. PageWebViewClient keeps every link the page follows inside the same
 * WebView.
 */
package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.school.ProgressDialogHelper;

public class FaceBookActivity extends AppCompatActivity {

    /**
     * Read only once, in onCreate, so changing it affects only screens created afterwards.
     */
    public String facebookUrl = "https://www.facebook.com/ExampleSchool/";
    public AlertDialog.Builder logoutDialogBuilder;
    public LinearLayout clickLayout;
    public WebView webView;
    /**
     * Shared helper from getInstance; it is shown at the start of onCreate and hidden at its end.
     */
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();
    public ImageView logoutIcon, backIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_book);

        logoutIcon = findViewById(R.id.ivLogOut);
        backIcon = findViewById(R.id.ivBackIcon);
        clickLayout = findViewById(R.id.llClick);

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

        // One builder is kept for the screen; each logout tap reapplies the title, message and
        // buttons to it and creates a new dialog.
        logoutDialogBuilder = new AlertDialog.Builder(this);

        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fill in the logout confirmation dialog's parameters
                logoutDialogBuilder.setMessage("Welcome to Alert Dialog");
                logoutDialogBuilder.setTitle("Alert Dialog");
                // Builder.setMessage replaces the earlier value, so only this text appears in the
                // dialog.
                logoutDialogBuilder.setMessage("Are you sure you want to logout!");
                // Not cancelable, so the back key and taps outside don't dismiss it; only Yes or
                // No closes it.
                logoutDialogBuilder.setCancelable(false);
                logoutDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Intent intent = new Intent(FaceBookActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the whole back stack, so after
                        // logout the user can't go back into any screen that was open before.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                logoutDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                        dialogInterface.cancel();
                    }
                });
                //Creating dialog box
                AlertDialog dialog = logoutDialogBuilder.create();
                // Set on the created dialog, this title replaces the one given to the builder.
                dialog.setTitle("Logout!");
                dialog.show();
            }
        });

        webView = findViewById(R.id.webView);
        // Without a WebViewClient, link taps may be handed to another app; PageWebViewClient keeps
        // them in this view.
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // loadUrl returns at once and the page keeps loading after onCreate ends.
        webView.loadUrl(facebookUrl);

        loader.hideProgress();
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true tells WebView that this
            // navigation is already handled.
            view.loadUrl(url);
            return true;

        }
    }

}
