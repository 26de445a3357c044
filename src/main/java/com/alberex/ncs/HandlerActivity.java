/*
 * Shows a launch layout for two seconds, then opens the login screen and closes itself.
 */
package com.alberex.ncs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class HandlerActivity extends AppCompatActivity {

    // Kept so that onDestroy can drop the pending start of the login screen.
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(HandlerActivity.this, LoginActivity.class);
                startActivity(i);

                // Finishing here keeps this screen out of the back stack once the login screen is
                // open.
                finish();
            }

        }, 2000);
    }

    @Override
    public void onDestroy() {
        // A null token matches every posted runnable and message on this handler, not just one.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
