/*
 * Shows the school's branch address details, with back, Facebook, YouTube and logout controls.
 * onCreate builds a Retrofit client and asks the server for branch details using
 * LoginActivity.token and LoginActivity.selectedCid. It hands the reply to SchoolAddressCallback
 * together with this activity. The text view fields are looked up in bindViews, which onCreate
 * runs right after enqueueing the request. Retrofit on Android delivers enqueue callbacks on the
 * main thread, so the fields are bound before the callback can run.
 */
package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.school.AppConstants;
import app.school.SchoolAuthInterceptor;
import app.school.SchoolAddressCallback;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.ApiService;

public class SchoolAddressDetailsActivity extends AppCompatActivity {

    public ImageView back, faceBook, youTube, logOut;
    public TextView organizationName, organizationShortName, slogan, address, area, city, district, state, country, pinCode, emailId, phoneNo, fax,  schoolWebsite, director, directorPhoneNo;
    public LinearLayout linearLayout;
    public AlertDialog.Builder logoutDialogBuilder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_address_details);

        logOut = findViewById(R.id.ivLogOut);

        linearLayout = findViewById(R.id.llClick);
        back = findViewById(R.id.ivBackIcon);
        faceBook = findViewById(R.id.ivFaceBook);
        youTube = findViewById(R.id.ivYoutube);


        // Both the back icon and the header strip close this screen without logging out, returning
        // to whatever screen started it.
        back.setClickable(true);
        linearLayout.setClickable(true);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
        faceBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the icon before launching stops repeated taps from starting a second
                // Facebook screen; onResume turns it back on when this screen returns to the
                // foreground.
                faceBook.setEnabled(false);
                Intent intent=new Intent(getApplicationContext(),FaceBookActivity.class);
                startActivity(intent);

            }
        });
        youTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the Facebook icon, undone in onResume.
                youTube.setEnabled(false);
                Intent intent=new Intent(getApplicationContext(),YouTubeActivity.class);
                startActivity(intent);

            }
        });

        // One builder is reused on every logout tap; each tap resets its message, buttons and
        // cancelable flag before creating a fresh dialog.
        logoutDialogBuilder = new AlertDialog.Builder(this);
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                logoutDialogBuilder.setMessage("Welcome to Alert Dialog");
                logoutDialogBuilder.setTitle("Alert Dialog");
                // This call replaces the message set two lines above, so the dialog asks the
                // logout question.
                logoutDialogBuilder.setMessage("Are you sure you want to logout!");
                // With cancelable off, Back and taps outside do not dismiss the dialog; only Yes
                // or No closes it.
                logoutDialogBuilder.setCancelable(false);

                DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent rtnIntent = new Intent(SchoolAddressDetailsActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so the login screen becomes
                        // its only activity and Back cannot return to this or earlier screens.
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
                // Setting the title on the created dialog overrides the builder's title, so it
                // reads Logout!.
                alert.setTitle("Logout!");
                alert.show();

            }
        });


        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // The interceptor, built with this activity, is applied to every request this client
        // sends.
        SchoolAuthInterceptor interceptor = new SchoolAuthInterceptor(this);
        httpClientBuilder.addInterceptor(interceptor);

        OkHttpClient client = httpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(AppConstants.serverUrl);

        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);

        Retrofit retrofit = builder.build();


        ApiService apiService = retrofit.create(ApiService.class);
        // The bearer string is built from LoginActivity.token at call time; enqueue runs the
        // request off the main thread and reports to the callback, which receives this activity.
        apiService.getBranchDetails("Bearer " + LoginActivity.token,LoginActivity.selectedCid)
                .enqueue(new SchoolAddressCallback(SchoolAddressDetailsActivity.this));

        bindViews();
    }
    /**
     * Looks up the text views the branch details are shown in; they stay null until this runs.
     */
    public void bindViews(){
        organizationName = findViewById(R.id.tvOrganisationName);
        organizationShortName = findViewById(R.id.tvOrgShortName);
        slogan = findViewById(R.id.tvSlogan);
        address = findViewById(R.id.tvAddress);
        area = findViewById(R.id.tvArea);
        city = findViewById(R.id.tvCity);
        district = findViewById(R.id.tvDistrict);
        state = findViewById(R.id.tvState);
        country = findViewById(R.id.tvCountry);
        pinCode = findViewById(R.id.tvPinCode);
        emailId  = findViewById(R.id.tvEmailId);
        phoneNo = findViewById(R.id.tvPhoneNo);
        fax = findViewById(R.id.tvFax);
        schoolWebsite = findViewById(R.id.tvWebsiteUrl);
        director = findViewById(R.id.tvDirector);
        directorPhoneNo = findViewById(R.id.tvDirectorPhoneNo);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables both social icons, which their click handlers disabled, so they can be tapped
        // again after returning from those screens.
        faceBook = findViewById(R.id.ivFaceBook);
        faceBook.setEnabled(true);
        youTube = findViewById(R.id.ivYoutube);
        youTube.setEnabled(true);
    }


}
