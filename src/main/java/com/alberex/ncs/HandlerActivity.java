package com.alberex.ncs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class HandlerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageView ivEduLogo = (ImageView) findViewById(R.id.ivedulogonew);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(HandlerActivity.this, LoginActivity.class);
                startActivity(i);

                finish();
            }

        }, 2000);
    }
}
