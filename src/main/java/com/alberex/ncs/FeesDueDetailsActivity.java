/*
 * Shows the fee-wise dues for one enrollment, whose id arrives as the "EnrollId" string extra in
 * the starting intent. onCreate binds the views and makes the back icon and the header area close
 * the screen. It then shows the progress dialog and sends a dues request through a client that
 * uses DueDetailsAuthInterceptor. DueListCallback is given this activity and receives the
 * response. Nothing in this class hides the progress dialog, fills the list or sets the total
 * text, so any change to how results appear belongs in that callback.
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
import app.school.DueDetailsAuthInterceptor;
import app.school.DueItem;
import app.school.DueListCallback;
import app.school.ProgressDialogHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class FeesDueDetailsActivity extends AppCompatActivity {

    public RecyclerView dueDetailsList;
    public TextView totalDueText, feeInfoText;
    public double dueAmount = 0;
    public ArrayList<DueItem> dueFees = new ArrayList<>();
    public Intent intent;
    public ImageView backIcon;
    public LinearLayout clickLayout;
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_due_details);
        dueDetailsList = findViewById(R.id.rvDueFeesDetails);
        backIcon = findViewById(R.id.ivBackIcon);
        totalDueText = findViewById(R.id.tvtotalDue);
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
        // getStringExtra returns null when the extra is missing, and that value is passed
        // unchanged to the request.
        String enroilId = intent.getStringExtra("EnrollId");
        Log.e("FeesDueDetailsActivity", "GET INTENT DUE ENROLLID: " + enroilId);


        loader.showProgress(FeesDueDetailsActivity.this);

        // INTERCEPTOR
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // The interceptor is given this activity and applies to every call sent through this
        // client.
        okHttpClient.addInterceptor(new DueDetailsAuthInterceptor(this));
        Retrofit.Builder retrofit = new Retrofit.Builder().client(okHttpClient.build()).baseUrl(AppConstants.serverUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        ApiService service = retrofit.addConverterFactory(converterFactory).build().create(ApiService.class);
        // enqueue returns at once; the response arrives later at DueListCallback, after onCreate
        // has finished.
        service.getFeeWiseDuesForm("Bearer " + LoginActivity.token, enroilId)
                .enqueue(new DueListCallback(FeesDueDetailsActivity.this));
    }

}
