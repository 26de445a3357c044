/*
 * Opens the system share flow as soon as the screen is created, with a plain-text message holding
 * a Play Store link built from this app's application id. The screen left behind it closes when
 * its back icon or its layout is tapped.
 */
package com.alberex.ncs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ShareAppActivity extends AppCompatActivity {

    public ImageView backIcon;
    public LinearLayout layout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        layout = findViewById(R.id.ll1);
        backIcon = findViewById(R.id.ivBackIcon);

        // The send intent is started immediately, so the share picker appears over this screen;
        // returning from it shows this layout until the user taps to close.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID + "&hl=en");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
