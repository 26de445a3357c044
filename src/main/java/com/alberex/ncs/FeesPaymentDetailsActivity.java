package com.alberex.ncs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;

import app.school.FeesAuthInterceptor;
import app.school.FeesPaymentCallback;
import app.school.ProgressDialogHelper;

import app.util.TextUtil;

import b.a.k.n;

import f.y;

import h.o;

public class FeesPaymentDetailsActivity extends n {

    public RecyclerView paymentsList;
    public ImageView backIcon;
    public TextView feeInfoText;
    public LinearLayout clickLayout;
    public Intent intent;
    public String paymentId = "", receiptNumber = "", paymentDate = "", paymentMode = "",
            amountPaid = "", transactionId = "", bankName = "", chequeNumber = "",
            remarks = "", status = "", academicYear = "", feeHead = "";
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_payment_details);
        paymentsList = (RecyclerView) findViewById(R.id.rvPaymentsList);
        backIcon = (ImageView) findViewById(R.id.ivBackIcon);
        feeInfoText = (TextView) findViewById(R.id.tvFeeinfo);
        clickLayout = (LinearLayout) findViewById(R.id.llClick);

        backIcon.setClickable(true);
        clickLayout.setClickable(true);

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
        intent = getIntent();
        String enroilId = intent.getStringExtra("EnrollId");
        Log.e("FeesPaymentDetailsActivity", "Get Intent EnrollId: " + enroilId);


        loader.showProgress(FeesPaymentDetailsActivity.this);
        // INTERCEPTOR
        y.b_2 okHttpClient = new y.b_2();
        okHttpClient.e.add(new FeesAuthInterceptor(this));
        o.b_2 retrofit = TextUtil.retrofitBuilder(new y(okHttpClient), "http://api.schoolapp.example/");
        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        ApiService service = (ApiService) TextUtil.createService(converterFactory, "factory == null",
                retrofit.d, converterFactory, retrofit, ApiService.class);
        service.getPaymentDetails("Bearer " + LoginActivity.token, enroilId)
                .a(new FeesPaymentCallback(FeesPaymentDetailsActivity.this));

    }

}
