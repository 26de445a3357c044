package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.a.k.m;
import b.a.k.n;

import app.school.StaticVariables;
import app.school.SchoolAuthInterceptor;
import app.school.SchoolAddressCallback;

import f.y;

import h.o;

import app.network.ApiService;

import java.util.Objects;

public class SchoolAddressDetailsActivity extends n {

    public ImageView back, faceBook, youTube, logOut;
    public TextView organizationName, organizationShortName, slogan, address, area, city, district, state, country, pinCode, emailId, phoneNo, fax,  schoolWebsite, director, directorPhoneNo;
    public LinearLayout linearLayout;
    public m.a_2 logoutDirBuilder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_address_details);

        logOut = findViewById(R.id.ivLogOut);

        linearLayout = findViewById(R.id.llClick);
        TextView noNotice = findViewById(R.id.tvNoNotice);
        back = findViewById(R.id.ivBackIcon);
        faceBook = findViewById(R.id.ivFaceBook);
        youTube = findViewById(R.id.ivYoutube);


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
                faceBook.setEnabled(false);
                Intent intent=new Intent(getApplicationContext(),FaceBookActivity.class);
                startActivity(intent);

            }
        });
        youTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                youTube.setEnabled(false);
                Intent intent=new Intent(getApplicationContext(),YouTubeActivity.class);
                startActivity(intent);

            }
        });

        logoutDirBuilder = new m.a_2(this);
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                final m.a_2 alertDialogBuilder = logoutDirBuilder;

                alertDialogBuilder.a.h = "Welcome to Alert Dialog";
                alertDialogBuilder.a.f = "Alert Dialog";
                alertDialogBuilder.a.h = "Are you sure you want to logout!";
                alertDialogBuilder.a.r = false;

                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent rtnIntent = new Intent(SchoolAddressDetailsActivity.this, LoginActivity.class);
                        rtnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(rtnIntent);

                       finish();


                    }
                };
                alertDialogBuilder.a.i = "Yes";
                alertDialogBuilder.a.k = listener;

                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Canceled.
                        dialog.cancel();
                    }
                };
                alertDialogBuilder.a.l = "No";
                alertDialogBuilder.a.n = listener1;

                final m alert = logoutDirBuilder.a();
                alert.setTitle("Logout!");
                alert.show();

            }
        });


        y.b_2 httpClientBuilder = new y.b_2();

        SchoolAuthInterceptor interceptor = new SchoolAuthInterceptor(this);
        httpClientBuilder.e.add(interceptor);

        y client = new y(httpClientBuilder);

        o.b_2 builder = new o.b_2();
        builder.a(client);
        builder.a("http://api.portal.example/");

        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        builder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));

        o retrofit = builder.a();


        ApiService apiService = retrofit.a(ApiService.class);
        apiService.getSchoolAddressDetails("Bearer " + StaticVariables.accessToken,LoginActivity.selectedCid)
                .a(new SchoolAddressCallback(SchoolAddressDetailsActivity.this));

        bindViews();
    }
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
        faceBook = findViewById(R.id.ivFaceBook);
        faceBook.setEnabled(true);
        youTube = findViewById(R.id.ivYoutube);
        youTube.setEnabled(true);
    }


}
