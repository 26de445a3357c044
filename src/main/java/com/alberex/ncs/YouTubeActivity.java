/*
 * Shows a fixed video page inside a WebView with JavaScript enabled, under a header whose back
 * controls close the screen and whose logout control asks for confirmation. onCreate wires every
 * listener first, then configures and loads the WebView. InAppWebViewClient keeps each link the
 * page follows inside the same WebView instead of handing it to another app. Confirming logout
 * starts LoginActivity in a fresh task and finishes this activity.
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

public class YouTubeActivity extends AppCompatActivity {

    public LinearLayout backLayout;
    public ImageView logoutButton, backButton;
    public AlertDialog.Builder alertBuilder;
    public WebView webView;
    public String videoUrl = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos";
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube);

        // Initialize Layout
        logoutButton = findViewById(R.id.ivLogOut);
        backButton = findViewById(R.id.ivBackIcon);
        backLayout = findViewById(R.id.llClick);

        // Click Listeners
        backButton.setClickable(true);
        backLayout.setClickable(true);
        loader.showProgress(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouTubeActivity.this.finish();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouTubeActivity.this.finish();
            }
        });

        alertBuilder = new AlertDialog.Builder(this);
        // Logout Button Click
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The builder keeps the last value set, so the second setMessage replaces the
                // first. The title set here is in turn replaced by setTitle on the created dialog.
                // The same builder is reused on every click, and its buttons are overwritten each
                // time.
                alertBuilder.setMessage("Welcome to Alert Dialog");
                alertBuilder.setTitle("Alert Dialog");
                alertBuilder.setMessage("Are you sure you want to logout!");

                // add a button
                alertBuilder.setCancelable(false);
                // With cancelling disabled, Back and outside taps do nothing, so the dialog closes
                // only through Yes or No.
                alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() { // positive button text and action
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent mainIntent = new Intent(YouTubeActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the current task
                        // before LoginActivity starts, so Back from the login screen cannot return
                        // here or to any earlier screen.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                        YouTubeActivity.this.finish();
                    }
                });
                alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() { // negative button text and action
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                // create and show the alert dialog
                AlertDialog alertDialog = alertBuilder.create();
                alertDialog.setTitle("Logout!");
                alertDialog.show();
            }
        });


        webView = findViewById(R.id.webView);

        webView.setWebViewClient(new InAppWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // videoUrl is read only at this point, so assigning a new value after onCreate does not
        // reload the page.
        webView.loadUrl(videoUrl);
        loader.hideProgress();
    }

    public class InAppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app has handled the navigation itself; loading
            // the URL into the same view keeps every followed link inside it.
            view.loadUrl(url);
            return true;
        }
    }

}
