package com.alberex.ncs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;

import app.school.AppConstants;
import app.school.DueItem;
import app.school.FeeSummary;
import app.school.FeesAuthInterceptor2;
import app.school.FeesLoadCallback;
import app.school.ProgressDialogHelper;

import app.util.TextUtil;

import b.a.k.m;
import b.a.k.n;

import c.d.a.a.d.g_2;
import c.d.a.a.d.h_2;

import com.github.mikephil.charting.charts.PieChart;

import f.b0;
import f.f0;
import f.v;
import f.y;

import h.d_2;
import h.o;

import java.util.ArrayList;
import java.util.List;

public class FeesDetailActivity extends n {

    public ImageView logoutIcon, discountDotIcon, backIcon;
    public TextView totalFeesText, totalDueText, totalPaidText, totalDiscountText, paymentDetailsText,
            dueDetailsText, feesInfoText, previousDueText, overallDueText, discountDotText, feesInfoLabel,
            feesInfoNotAvailableText;
    public Spinner academicYearSpinner;
    public PieChart pieChart;
    public RecyclerView feeWiseDuesList;
    public ArrayList<FeeSummary> feeSummaries = new ArrayList<>(), paymentList = new ArrayList<>();

    public String enrollId = "";
    public Double totalFees = 0.0, totalDue = 0.0, totalPaid = 0.0, totalDiscount = 0.0,
            previousDue= 0.0, overallDue = 0.0;
    public m.a_2 logoutDialogBuilder;
    public LinearLayout clickLayout;
    public boolean hasDues = false;
    public static int selectedIndex = 0;
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();
    public ArrayList<h_2> pieEntries = new ArrayList<>();
    public g_2 pieDataSet;
    public c.d.a.a.d.f_2 pieData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_detail);
        totalFeesText = (TextView) findViewById(R.id.tvTotalFees);
        totalDueText = (TextView) findViewById(R.id.tvTotalDue);
        totalPaidText = (TextView) findViewById(R.id.tvTotalpaid);
        totalDiscountText = (TextView) findViewById(R.id.tvTotalDiscount);
        paymentDetailsText = (TextView) findViewById(R.id.tvFessPaymentsDetails);
        dueDetailsText = (TextView) findViewById(R.id.tvFessDueDetails);
        feesInfoText = (TextView) findViewById(R.id.tvFeesInformation);
        previousDueText = (TextView) findViewById(R.id.tvPreviousDue);
        overallDueText = (TextView) findViewById(R.id.tvOverAllDue);
        discountDotText = (TextView) findViewById(R.id.tvDiscountdot);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        feeWiseDuesList = (RecyclerView) findViewById(R.id.rvFeeWiseDues);
        feesInfoLabel = (TextView) findViewById(R.id.tvFeesInfo);
        feesInfoNotAvailableText = (TextView) findViewById(R.id.tvFeesInfoNotAvailable);
        academicYearSpinner = (Spinner) findViewById(R.id.spnAcademicYear);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.pgBar);
        logoutIcon = (ImageView) findViewById(R.id.ivLogOut);
        discountDotIcon = (ImageView) findViewById(R.id.ivDotDisFees);
        backIcon = (ImageView) findViewById(R.id.ivBackIcon);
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

        logoutDialogBuilder = new m.a_2(this);

        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fill in the logout confirmation dialog's parameters
                AlertController.b_2 dialogParams = logoutDialogBuilder.a;
                dialogParams.h = "Welcome to Alert Dialog";
                dialogParams.f = "Alert Dialog";
                dialogParams.h = "Are you sure you want to logout!";
                dialogParams.r = false;
                dialogParams.i = "Yes";
                dialogParams.k = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(FeesDetailActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                };
                dialogParams.l = "No";
                dialogParams.n = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                        dialogInterface.cancel();
                    }
                };
                //Creating dialog box
                m dialog = logoutDialogBuilder.a();
                dialog.setTitle("Logout!");
                dialog.show();
            }
        });

        loader.showProgress(FeesDetailActivity.this);

        // INTERCEPTOR
        y.b_2 okHttpClient = new y.b_2();
        okHttpClient.e.add(new FeesAuthInterceptor2(this));
        o.b_2 retrofit = TextUtil.retrofitBuilder(new y(okHttpClient), "http://api.schoolapp.example/");
        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        ApiService service = (ApiService) TextUtil.createService(converterFactory, "factory == null",
                retrofit.d, converterFactory, retrofit, ApiService.class);
        service.getFeesDetails("Bearer " + LoginActivity.token, AppConstants.ENROLL_ID)
                .a(new FeesLoadCallback(FeesDetailActivity.this));

    }

    public final void loadFeeWiseDues(String enrollId) {
        Log.e("feeWiseDues enrollId", "enrollId : " + enrollId);
        // INTERCEPTOR
        y.b_2 okHttpClient = new y.b_2();
        v interceptor = new v() {
            @Override
            public f0 a(v.a_2 chain) {
                b0.a_2 ongoing2 = ((f.l0.f.f_2) chain).f.c();
                ongoing2.c_4.a("Authorization", "Bearer " + LoginActivity.token);
                b0 request = ongoing2.a();
                return ((f.l0.f.f_2) chain).a(request);
            }
        };
        okHttpClient.e.add(interceptor);

        o.b_2 retrofit = TextUtil.retrofitBuilder(new y(okHttpClient), "http://api.schoolapp.example/");
        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        ApiService service = (ApiService) TextUtil.createService(converterFactory, "factory == null",
                retrofit.d, converterFactory, retrofit, ApiService.class);
        service.getFeeWiseDues("Bearer " + LoginActivity.token, enrollId).a(new d_2<List<DueItem>>() {
            @Override
            public void a(h.b_2<List<DueItem>> call, h.n<List<DueItem>> response) {
                List<DueItem> feeWiseDues = response.b;
                Log.e("feeWiseDues feeWiseDuesList", "feeWiseDuesList.size() : " + feeWiseDues.size());
                if (feeWiseDues.size() != 0) {
                    //:: Due list available and pie chart showing in the page
                    feeWiseDuesList.setVisibility(View.VISIBLE);
                    feeWiseDuesList.setHasFixedSize(true);
                    feeWiseDuesList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    FeesAdapter feesAdapter = new FeesAdapter(getApplicationContext(), feeWiseDues);
                    feeWiseDuesList.setAdapter(feesAdapter);
                    loader.hideProgress();
                } else {
                    loader.hideProgress();
                    Log.e("Error feeWiseDuesList", "feeWiseDuesList size() : " + feeWiseDues.size());
                }
            }

            @Override
            public void a(h.b_2<List<DueItem>> call, Throwable throwable) {

            }
        });
    }

    //:: FEE WISE DUES
    public class FeesAdapter extends RecyclerView.f_2 {

        public Context context;
        public List<DueItem> feeWiseDues;

        public FeesAdapter(Context context, List<DueItem> feeWiseDues) {
            this.context = context;
            this.feeWiseDues = feeWiseDues;
        }

        @Override
        public RecyclerView.c0 b(ViewGroup parent, int viewType) {
            View view = TextUtil.inflate(parent, R.layout.rv_fee_wise_dues_list, parent, false);
            return new FeesViewHolder(view);
        }

        @Override
        public int a() {
            return feeWiseDues.size();
        }

        @Override
        public void b(RecyclerView.c0 viewHolder, int position) {
            FeesViewHolder feesViewHolder = (FeesViewHolder) viewHolder;
            if (position % 2 == 1) {
                feesViewHolder.a.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                feesViewHolder.a.setBackgroundColor(context.getResources().getColor(R.color.whiteLight1));
            }

            DueItem dueItem = feeWiseDues.get(position);

            String sno = dueItem.sno;
            String feeName = dueItem.feeName;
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

        public class FeesViewHolder extends RecyclerView.c0 {

            public TextView snoText, feeNameText, totalText, paidText, discountText, dueText;

            public FeesViewHolder(View itemView) {
                super(itemView);
                snoText = (TextView) itemView.findViewById(R.id.tvSno);
                feeNameText = (TextView) itemView.findViewById(R.id.tvFeeName);
                totalText = (TextView) itemView.findViewById(R.id.tvTotal);
                paidText = (TextView) itemView.findViewById(R.id.tvPaid);
                discountText = (TextView) itemView.findViewById(R.id.tvDis);
                dueText = (TextView) itemView.findViewById(R.id.tvDue);
            }
        }

    }

    public final void updatePieChart(Double totalFees, Double totalDue, Double totalDiscount) {
        if (pieChart != null) {
            pieEntries.clear();
            Float fees = 0f, due = 0f, discount = 0f;

            if (totalFees != null && totalDue != null) {
                fees = Float.parseFloat("" + totalFees);
                due = Float.parseFloat("" + totalDue);
                discount = Float.parseFloat("" + totalDiscount);
                Log.e("Pie Chart", "fees1: " + fees);
                Log.e("Pie Chart", "due1: " + due);
                Log.e("Pie Chart", "discount1: " + discount);
            } else {
                Log.e("Pie Chart", "Total Fess: null, Toaltal Due null: " + totalFees+","+totalDue);
            }

            pieDataSet = new g_2(pieEntries, "Fees Details");

            pieData = new c.d.a.a.d.f_2(pieDataSet);
            pieChart.setData(pieData);

            if (totalFees > 0 && totalDue > 0 && totalDiscount > 0 ) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);

                pieEntries.add(new h_2(due, 0));
                pieEntries.add(new h_2(fees, 1));
                pieEntries.add(new h_2(discount, 2));

                pieDataSet.a(getResources().getColor(R.color.red),
                                getResources().getColor(R.color.blueiconclor), getResources().getColor(R.color.appLogoColor));

            } else if (totalFees > 0 && totalDue > 0) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);
                pieEntries.add(new h_2(due, 0));
                pieEntries.add(new h_2(fees, 1));
                pieDataSet.a(getResources().getColor(R.color.red),
                        getResources().getColor(R.color.blueiconclor));

            } else if (totalDue > 0) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);
                pieEntries.add(new h_2(due, 0));
                pieDataSet.a(new int[]{getResources().getColor(R.color.red)});

            } else if (totalFees > 0) {

                discountDotText.setVisibility(View.VISIBLE);
                discountDotIcon.setVisibility(View.VISIBLE);

                pieEntries.add(new h_2(fees, 1));
                pieDataSet.a(new int[]{getResources().getColor(R.color.blueiconclor)});
            }

            pieDataSet.b.clear();
            pieDataSet.b.add(-1);
            pieDataSet.a(9.0F);
            pieDataSet.b(0.0F);

            pieChart.setDrawCenterText(false);
            pieChart.setDrawEntryLabels(false);

            pieChart.getDescription().g = "";

            pieChart.getLegend().a = false;

            pieChart.a(1500, 1500);
            pieChart.getDescription().a(14.0F);

            pieChart.g();
            pieChart.invalidate();
        }
    }
}
