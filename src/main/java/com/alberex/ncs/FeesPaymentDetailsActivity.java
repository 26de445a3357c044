/*
 * Lists the fee payments for one enrollment, whose id is taken from the "EnrollId" string extra of
 * the starting intent. onCreate binds the list and header views and makes the back icon and the
 * header area finish the screen. It then shows the progress dialog and queues a payments request
 * through a client that uses FeesAuthInterceptor. The result goes to FeesPaymentCallback, which is
 * handed this activity. Nothing in this class hides the dialog or fills paymentsList, so that work
 * happens wherever the callback does it.
 */
package com.alberex.ncs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;

import app.school.AppConstants;
import app.school.FeesAuthInterceptor;
import app.school.FeesPaymentCallback;
import app.school.ProgressDialogHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeesPaymentDetailsActivity extends AppCompatActivity {

    public RecyclerView paymentsList;
    public ImageView backIcon;
    public TextView feeInfoText;
    public LinearLayout clickLayout;
    public Intent intent;
    public String sno = "", receiptNumber = "", paymentDate = "", altReceiptNo = "",
            paymentMode = "", remarkType = "", paidTowards = "", fee = "",
            discount = "", fine = "", totalAmount = "", paymentRemarks = "";
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_payment_details);
        paymentsList = findViewById(R.id.rvPaymentsList);
        backIcon = findViewById(R.id.ivBackIcon);
        feeInfoText = findViewById(R.id.tvFeeinfo);
        clickLayout = findViewById(R.id.llClick);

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
        // Null if the extra is absent; the value is passed to getFeePayments as it is.
        String enroilId = intent.getStringExtra("EnrollId");
        Log.e("FeesPaymentDetailsActivity", "Get Intent EnrollId: " + enroilId);


        // Shown before the request is queued, while the activity is still being created.
        loader.showProgress(FeesPaymentDetailsActivity.this);
        // INTERCEPTOR
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // FeesAuthInterceptor receives this activity and sees every request sent through this
        // client.
        okHttpClient.addInterceptor(new FeesAuthInterceptor(this));
        Retrofit.Builder retrofit = new Retrofit.Builder().client(okHttpClient.build()).baseUrl(AppConstants.serverUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        ApiService service = retrofit.addConverterFactory(converterFactory).build().create(ApiService.class);
        // The bearer token is read from LoginActivity when this line runs, so it uses whatever
        // value was stored there last.
        service.getFeePayments("Bearer " + LoginActivity.token, enroilId)
                .enqueue(new FeesPaymentCallback(FeesPaymentDetailsActivity.this));

    }

}
