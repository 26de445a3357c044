/*
 * Shows a fee summary made up of totals, a pie chart of due, paid and discount amounts, and a list
 * of fee-wise dues. onCreate binds the views and sets back and logout handling the same way as the
 * other screens. It then shows the progress dialog and queues an authenticated fee-details
 * request, whose response goes to FeesLoadCallback together with this activity. loadFeeWiseDues
 * and updatePieChart do not run from onCreate itself and are public entry points. loadFeeWiseDues
 * fetches the dues for one enrollment and binds them through FeesAdapter, hiding the progress
 * dialog on every outcome. updatePieChart rebuilds the chart from three totals.
 */
package com.alberex.ncs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;

import app.school.AppConstants;
import app.school.DueItem;
import app.school.FeeSummary;
import app.school.FeesDetailAuthInterceptor;
import app.school.FeesLoadCallback;
import app.school.ProgressDialogHelper;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeesDetailActivity extends AppCompatActivity {

    public ImageView logoutIcon, discountDotIcon, backIcon;
    public TextView totalFeesText, totalDueText, totalPaidText, totalDiscountText, paymentDetailsText,
            dueDetailsText, feesInfoText, previousDueText, overallDueText, discountDotText, feesInfoLabel,
            feesInfoNotAvailableText;
    public Spinner academicYearSpinner;
    public PieChart pieChart;
    public RecyclerView feeWiseDuesList;
    public ArrayList<FeeSummary> academicYears = new ArrayList<>(), feeSummaries = new ArrayList<>();

    public String academicYear = "";
    public Double totalFees = 0.0, totalPaid = 0.0, totalDiscount = 0.0, totalDue = 0.0,
            previousDue= 0.0, overallDue = 0.0;
    public AlertDialog.Builder logoutDialogBuilder;
    public LinearLayout clickLayout;
    public boolean isDefaultYear = false;
    /**
     * Static, so one value is shared by every instance of this screen for as long as the process
     * lives.
     */
    public static int enrollId = 0;
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();
    /**
     * Reused across calls: updatePieChart clears it first and then builds the data set on this
     * same list.
     */
    public ArrayList<PieEntry> pieEntries = new ArrayList<>();
    public PieDataSet pieDataSet;
    public PieData pieData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_detail);
        totalFeesText = findViewById(R.id.tvTotalFees);
        totalDueText = findViewById(R.id.tvTotalDue);
        totalPaidText = findViewById(R.id.tvTotalpaid);
        totalDiscountText = findViewById(R.id.tvTotalDiscount);
        paymentDetailsText = findViewById(R.id.tvFessPaymentsDetails);
        dueDetailsText = findViewById(R.id.tvFessDueDetails);
        feesInfoText = findViewById(R.id.tvFeesInformation);
        previousDueText = findViewById(R.id.tvPreviousDue);
        overallDueText = findViewById(R.id.tvOverAllDue);
        discountDotText = findViewById(R.id.tvDiscountdot);
        pieChart = findViewById(R.id.pieChart);
        feeWiseDuesList = findViewById(R.id.rvFeeWiseDues);
        feesInfoLabel = findViewById(R.id.tvFeesInfo);
        feesInfoNotAvailableText = findViewById(R.id.tvFeesInfoNotAvailable);
        academicYearSpinner = findViewById(R.id.spnAcademicYear);
        logoutIcon = findViewById(R.id.ivLogOut);
        discountDotIcon = findViewById(R.id.ivDotDisFees);
        backIcon = findViewById(R.id.ivBackIcon);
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

        logoutDialogBuilder = new AlertDialog.Builder(this);

        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fill in the logout confirmation dialog's parameters
                logoutDialogBuilder.setMessage("Welcome to Alert Dialog");
                logoutDialogBuilder.setTitle("Alert Dialog");
                logoutDialogBuilder.setMessage("Are you sure you want to logout!");
                logoutDialogBuilder.setCancelable(false);
                logoutDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(FeesDetailActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                logoutDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                        dialogInterface.cancel();
                    }
                });
                //Creating dialog box
                AlertDialog dialog = logoutDialogBuilder.create();
                dialog.setTitle("Logout!");
                dialog.show();
            }
        });

        // Shown here; onCreate itself never hides it.
        loader.showProgress(FeesDetailActivity.this);

        // INTERCEPTOR
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // The interceptor receives this activity and runs on every request sent through this
        // client.
        okHttpClient.addInterceptor(new FeesDetailAuthInterceptor(this));
        // A new client and Retrofit instance are built each time the screen is created, and
        // ApiService paths resolve against AppConstants.serverUrl.
        Retrofit.Builder retrofit = new Retrofit.Builder().client(okHttpClient.build()).baseUrl(AppConstants.serverUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        ApiService service = retrofit.addConverterFactory(converterFactory).build().create(ApiService.class);
        // enqueue runs the call in the background, and Retrofit delivers the result to
        // FeesLoadCallback on the main thread, which is what lets that callback update this
        // activity's views.
        service.getFeeDetails("Bearer " + LoginActivity.token, AppConstants.institutionId)
                .enqueue(new FeesLoadCallback(FeesDetailActivity.this));

    }

    /**
     * Fetches the dues for the given enrollment and shows them in feeWiseDuesList. Every path
     * through the callback (non-empty list, empty list, HTTP error or network failure) hides the
     * progress dialog.
     */
    public final void loadFeeWiseDues(String enrollId) {
        Log.e("feeWiseDues enrollId", "enrollId : " + enrollId);
        // INTERCEPTOR
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Adds an Authorization header built from LoginActivity.token to each request sent through
        // this client. The token is read when each request is made, not when the interceptor is
        // created.
        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
        okHttpClient.addInterceptor(interceptor);

        Retrofit.Builder retrofit = new Retrofit.Builder().client(okHttpClient.build()).baseUrl(AppConstants.serverUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        ApiService service = retrofit.addConverterFactory(converterFactory).build().create(ApiService.class);
        service.getFeeWiseDues("Bearer " + LoginActivity.token, enrollId).enqueue(new Callback<List<DueItem>>() {
            @Override
            public void onResponse(Call<List<DueItem>> call, Response<List<DueItem>> response) {
                // body() is null for a non-2xx response, so an HTTP error is routed to onFailure
                // with its status code; for example, a 401 arrives there as "HTTP 401".
                List<DueItem> feeWiseDues = response.body();
                if (feeWiseDues == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e("feeWiseDues feeWiseDuesList", "feeWiseDuesList.size() : " + feeWiseDues.size());
                // An empty list leaves feeWiseDuesList as it was and only hides the progress
                // dialog.
                if (feeWiseDues.size() != 0) {
                    //:: Due list available and pie chart showing in the page
                    feeWiseDuesList.setVisibility(View.VISIBLE);
                    // Tells RecyclerView that changes to the items won't resize the list view
                    // itself, which lets it skip a layout pass.
                    feeWiseDuesList.setHasFixedSize(true);
                    feeWiseDuesList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // A new adapter is built for each response, so the rows always match the
                    // latest list.
                    FeesAdapter feesAdapter = new FeesAdapter(getApplicationContext(), feeWiseDues);
                    feeWiseDuesList.setAdapter(feesAdapter);
                    loader.hideProgress();
                } else {
                    loader.hideProgress();
                    Log.e("Error feeWiseDuesList", "feeWiseDuesList size() : " + feeWiseDues.size());
                }
            }

            @Override
            public void onFailure(Call<List<DueItem>> call, Throwable throwable) {

                // Handles both network errors and the null-body case routed here from onResponse,
                // so the dialog is hidden on every failure.
                loader.hideProgress();
                Toast.makeText(FeesDetailActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //:: FEE WISE DUES
    public class FeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        /**
         * The list from the response, stored as passed; getItemCount and onBindViewHolder read it
         * by position.
         */
        public List<DueItem> feeWiseDues;

        public FeesAdapter(Context context, List<DueItem> feeWiseDues) {
            this.context = context;
            this.feeWiseDues = feeWiseDues;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_fee_wise_dues_list, parent, false);
            return new FeesViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return feeWiseDues.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FeesViewHolder feesViewHolder = (FeesViewHolder) viewHolder;
            // Odd positions get white and even positions get whiteLight1, so the colours alternate
            // starting with whiteLight1 at position 0.
            if (position % 2 == 1) {
                feesViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                feesViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.whiteLight1));
            }

            DueItem dueItem = feeWiseDues.get(position);

            String sno = dueItem.sNo;
            String feeName = dueItem.feeName;
            // Each value is turned into text by concatenation, because setText needs a string; sNo
            // and feeName are already strings.
            String total = "" + dueItem.getTotal();
            String paid = "" + dueItem.getPaid();
            String dis = "" + dueItem.getDiscount();
            String due = "" + dueItem.due;

            feesViewHolder.snoText.setText(sno);
            feesViewHolder.feeNameText.setText(feeName);
            feesViewHolder.totalText.setText(total);
            feesViewHolder.paidText.setText(paid);
            feesViewHolder.discountText.setText(dis);
            feesViewHolder.dueText.setText(due);

            Log.e("Recyclerview onBindViewHolder", "SNo : " + sno);
            Log.e("Recyclerview onBindViewHolder", "FeeName : " + feeName);
            Log.e("Recyclerview onBindViewHolder", "Total : " + total);
            Log.e("Recyclerview onBindViewHolder", "Paid : " + paid);
            Log.e("Recyclerview onBindViewHolder", "Dis : " + dis);
            Log.e("Recyclerview onBindViewHolder", "Due : " + due);
        }

        /**
         * Looks up the six cells once per inflated row, so binding doesn't have to search the view
         * tree again.
         */
        public class FeesViewHolder extends RecyclerView.ViewHolder {

            public TextView snoText, feeNameText, totalText, paidText, discountText, dueText;

            public FeesViewHolder(View itemView) {
                super(itemView);
                snoText = itemView.findViewById(R.id.tvSno);
                feeNameText = itemView.findViewById(R.id.tvFeeName);
                totalText = itemView.findViewById(R.id.tvTotal);
                paidText = itemView.findViewById(R.id.tvPaid);
                discountText = itemView.findViewById(R.id.tvDis);
                dueText = itemView.findViewById(R.id.tvDue);
            }
        }

    }

    /**
     * Works only on its parameters, which shadow the fields of the same names; those fields are
     * never read or changed here. The first branch that matches decides which slices and colours
     * appear. With paid 500, due 200 and discount 0, the first branch fails and the second shows
     * two slices: due in red, then paid in blue. When due and paid are both zero, no slice is
     * added and the chart stays empty. The method does nothing if the chart view is missing.
     */
    public final void updatePieChart(Double totalPaid, Double totalDue, Double totalDiscount) {
        if (pieChart != null) {
            pieEntries.clear();
            Float paid = 0f, due = 0f, discount = 0f;

            if (totalPaid != null && totalDue != null) {
                // Each Double is converted to a float through its decimal text, so 1250.5 becomes
                // 1250.5f; the slices use these floats.
                paid = Float.parseFloat("" + totalPaid);
                due = Float.parseFloat("" + totalDue);
                discount = Float.parseFloat("" + totalDiscount);
                Log.e("Pie Chart", "fees1: " + paid);
                Log.e("Pie Chart", "due1: " + due);
                Log.e("Pie Chart", "discount1: " + discount);
            } else {
                Log.e("Pie Chart", "Total Fess: null, Toaltal Due null: " + totalPaid+","+totalDue);
            }

            // The data set is built on the same pieEntries list that the branches below fill.
            pieDataSet = new PieDataSet(pieEntries, "Fees Details");

            pieData = new PieData(pieDataSet);
            pieChart.setData(pieData);

            // The branches are tried in order, so the discount slice appears only when paid and
            // due are also positive.
            if (totalPaid > 0 && totalDue > 0 && totalDiscount > 0 ) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);

                // The second PieEntry argument is stored as the entry's data object. Colours pair
                // with entries by position, so the order of the adds must match the order of
                // setColors.
                pieEntries.add(new PieEntry(due, 0));
                pieEntries.add(new PieEntry(paid, 1));
                pieEntries.add(new PieEntry(discount, 2));

                pieDataSet.setColors(getResources().getColor(R.color.red),
                                getResources().getColor(R.color.blueiconclor), getResources().getColor(R.color.appLogoColor));

            } else if (totalPaid > 0 && totalDue > 0) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);
                pieEntries.add(new PieEntry(due, 0));
                pieEntries.add(new PieEntry(paid, 1));
                pieDataSet.setColors(getResources().getColor(R.color.red),
                        getResources().getColor(R.color.blueiconclor));

            } else if (totalDue > 0) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);
                pieEntries.add(new PieEntry(due, 0));
                pieDataSet.setColors(new int[]{getResources().getColor(R.color.red)});

            } else if (totalPaid > 0) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);

                pieEntries.add(new PieEntry(paid, 1));
                pieDataSet.setColors(new int[]{getResources().getColor(R.color.blueiconclor)});
            }

            pieDataSet.setValueTextColor(Color.WHITE);
            pieDataSet.setValueTextSize(9.0F);
            pieDataSet.setSliceSpace(0.0F);

            pieChart.setDrawCenterText(false);
            pieChart.setDrawEntryLabels(false);

            // An empty description text hides the chart's default description label.
            pieChart.getDescription().setText("");

            pieChart.getLegend().setEnabled(false);

            // Both axes animate over 1500 ms, so the slices grow in over one and a half seconds.
            pieChart.animateXY(1500, 1500);
            pieChart.getDescription().setTextSize(14.0F);

            // notifyDataSetChanged makes the chart recompute from its data, and invalidate then
            // redraws it.
            pieChart.notifyDataSetChanged();
            pieChart.invalidate();
        }
    }
}
