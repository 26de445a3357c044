/*
 * Shows the academic year's attendance by month. onCreate shows the progress dialog and sends one
 * request through service, and AttendanceCallback handles its reply. Each bound month row gets an
 * AttendanceClickListener, and loadAttendance sends the per-month request that
 * MonthAttendanceCallback answers. That callback writes the day fields and hides progressDialog
 * here, so these public fields are the state shared between the activity and its callbacks.
 */
package com.alberex.ncs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;
import app.school.AppConstants;
import app.school.AttendanceAuthInterceptor;
import app.school.AttendanceCallback;
import app.school.MonthAttendanceCallback;
import app.school.AttendanceClickListener;
import app.school.AttendanceTokenInterceptor;
import app.school.MonthlyAttendance;
import app.school.ProgressDialogHelper;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The academic year's attendance: a row per month with its working and present days, the totals
 * and a present/absent pie chart (filled by AttendanceCallback). Tapping a month loads its days
 * (MonthAttendanceCallback), which opens AttendenceCheckActivity.
 */
public class AttendanceActivity extends AppCompatActivity {
    /**
     * These totals are static, so they outlive the activity and keep their last values until a
     * later reply overwrites them.
     */
    public static int presentDaysTotal, WorkingDaysTotal, absentTotal, totalPercentage;

    public ArrayList<MonthlyAttendance> attendanceList = new ArrayList<>();
    public String monthName;
    public int monthNo, year, workingDays, presentDays;
    public Integer sNo;
    /**
     * MonthAttendanceCallback writes these for every record, so after a month reply they hold that
     * month's last day.
     */
    public String date, day, status, checkIn, checkOut, duration, dayOfMonth;

    public ImageView backIcon;
    public TextView totalPresentView, totalAbsentView, totalAttendanceView, noRecordView;
    public PieChart attendanceChart;
    public RecyclerView attendanceRecyclerView;
    /**
     * MonthAttendanceCallback hides this on both reply and failure, which closes the dialog opened
     * for the request.
     */
    public ProgressDialogHelper progressDialog = ProgressDialogHelper.getInstance();
    public Dialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        backIcon = findViewById(R.id.ivBackIcon);
        totalPresentView = findViewById(R.id.tvTotalPresent);
        totalAbsentView = findViewById(R.id.tvTotalAbsent);
        totalAttendanceView = findViewById(R.id.tvTotalAttendance);
        noRecordView = findViewById(R.id.tvNoRecord);
        attendanceChart = findViewById(R.id.attendancePieChart);
        attendanceRecyclerView = findViewById(R.id.rvAttendance);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressDialog.showProgress(this);
        // Read after showProgress, so loader refers to the dialog that was just shown.
        loader = progressDialog.dialog;

        // The token, institution id and selectedCid are read when this line runs, so the request
        // carries whatever values login last stored.
        service(new AttendanceAuthInterceptor(this))
                .getAttendance("Bearer " + LoginActivity.token, AppConstants.institutionId, LoginActivity.selectedCid)
                .enqueue(new AttendanceCallback(this));
    }

    /**
     * Builds a new Retrofit and OkHttp client on every call, with the given interceptor as the
     * only one added. Retrofit needs serverUrl to end in a slash, which it does.
     */
    public ApiService service(Interceptor interceptor) {
        return new Retrofit.Builder().baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(interceptor).build())
                .build().create(ApiService.class);
    }

    /**
     * Gives the pie the raw counts, present first and absent second, with the two colours in that
     * same order. Slices are sized by share, so counts of 18 and 2 give 90% and 10%.
     */
    public void showAttendanceChart(int present, int absent) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(present, "Present"));
        pieEntries.add(new PieEntry(absent, "Absent"));
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "Attendance");
        pieDataSet.setColors(getResources().getColor(R.color.blueiconclor), getResources().getColor(R.color.red));
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(9.0F);
        attendanceChart.setData(new PieData(pieDataSet));
        // With empty description text and the legend turned off, only the slices and their values
        // appear.
        attendanceChart.getDescription().setText("");
        attendanceChart.getLegend().setEnabled(false);
        attendanceChart.animateXY(1500, 1500);
        attendanceChart.invalidate();
    }

    /**
     * Loads the days of one month (its number, year and name) for AttendenceCheckActivity.
     */
    public void loadAttendance(int month, int year, String monthName) {
        // The year is sent to the server and to the callback as a string. The callback forwards
        // monthName and year to the next screen.
        service(new AttendanceTokenInterceptor(this))
                .getMonthAttendance("Bearer " + LoginActivity.token, AppConstants.institutionId, LoginActivity.selectedCid, monthName, "" + year)
                .enqueue(new MonthAttendanceCallback(this, monthName, "" + year));
    }

    /**
     * This is an inner class, so activity refers to the enclosing AttendanceActivity.
     */
    public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.MonthViewHolder> {
        public AttendanceActivity activity = AttendanceActivity.this;
        public Context context;
        public List<MonthlyAttendance> months;

        public AttendanceAdapter(Context context, List<MonthlyAttendance> months) {
            this.context = context;
            this.months = months;
        }

        @Override
        public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_attendance, parent, false));
        }

        @Override
        public void onBindViewHolder(MonthViewHolder holder, int position) {
            MonthlyAttendance month = months.get(position);
            // A month row shows the month name, a space and the year, with working and present
            // days as plain numbers.
            holder.monthView.setText(month.month + " " + month.year);
            holder.workingDaysView.setText("" + month.workingDays);
            holder.presentDaysView.setText("" + month.presentDays);
            holder.itemView.setOnClickListener(new AttendanceClickListener(this, month.monthNo, month.year, month.month, "" + month.year));
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView monthView, workingDaysView, presentDaysView;

            public MonthViewHolder(View itemView) {
                super(itemView);
                monthView = itemView.findViewById(R.id.tvMonth);
                workingDaysView = itemView.findViewById(R.id.tvWorkingDays);
                presentDaysView = itemView.findViewById(R.id.tvPresentDays);
            }
        }
    }
}
