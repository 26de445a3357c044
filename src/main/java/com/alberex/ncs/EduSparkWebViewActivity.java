/*
 * Shows a screen whose back icon and click row both close it, and whose website text opens a fixed
 * address through an ACTION_VIEW intent in whichever app handles web links. The constructor calls
 * ProgressDialogHelper.getInstance() and does not keep the result.
 */
package com.alberex.ncs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.school.ProgressDialogHelper;

public class EduSparkWebViewActivity extends AppCompatActivity {
    public TextView tvWebSite;
    public ImageView ivBackIcon;
    public LinearLayout llClick;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_spark_web_view);

        ivBackIcon = findViewById(R.id.ivBackIcon);
        llClick= findViewById(R.id.llClick);
        ivBackIcon.setClickable(true);

        llClick.setClickable(true);

        tvWebSite = findViewById(R.id.tvWebSite);
        ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvWebSite.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                tvWebSiteClick();
            }
        });
    }

    public final void tvWebSiteClick() {
        String URI = "http://www.schoolapp.example/";
        // startActivity throws ActivityNotFoundException if no installed app can handle the view
        // intent for this address.
        Intent browserintent = new Intent(Intent.ACTION_VIEW);
        browserintent.setData(Uri.parse(URI));
        startActivity(browserintent);
    }


    public EduSparkWebViewActivity() {
        ProgressDialogHelper.getInstance();
    }
}
