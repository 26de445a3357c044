/*
 * Lists the holidays for the selected branch. onCreate shows the progress dialog and calls
 * loadHolidays, which asks the server and passes the bearer token as an argument. A reply with a
 * body fills the RecyclerView through HolidayAdapter, and both the reply path and the failure path
 * hide the dialog.
 */
package com.alberex.ncs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;
import app.school.AppConstants;
import app.school.Holiday;
import app.school.ProgressDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

/**
 * The branch's holidays, one row each with its name, description, dates and number of days.
 */
public class HolidayActivity extends AppCompatActivity {
    public ImageView backIcon;
    public RecyclerView holidayRecycler;
    /**
     * The dialog is shown in onCreate and hidden in both callbacks, so it closes whether the call
     * succeeds or fails.
     */
    public ProgressDialogHelper progressHelper = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        backIcon = findViewById(R.id.ivBackIcon);
        holidayRecycler = findViewById(R.id.rvHoliday);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressHelper.showProgress(this);
        loadHolidays();
    }

    public void loadHolidays() {
        // No client is set, so Retrofit uses a default OkHttp client with no interceptor. The
        // token is passed as the call's argument instead.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Retrofit on Android runs these callbacks on the main thread, so they can touch views
        // directly.
        apiService.getHolidays("Bearer " + LoginActivity.token, LoginActivity.selectedCid).enqueue(new Callback<List<Holiday>>() {
            @Override
            public void onResponse(Call<List<Holiday>> call, Response<List<Holiday>> response) {
                // Retrofit returns a null body for an unsuccessful response. In that case the list
                // is left empty with no message, and the dialog still closes.
                List<Holiday> holidays = response.body();
                if (holidays != null) {
                    // The layout manager is set only once data arrives, so until then the
                    // RecyclerView lays out nothing.
                    holidayRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    holidayRecycler.setAdapter(new HolidayAdapter(holidays));
                }
                progressHelper.hideProgress();
            }

            @Override
            public void onFailure(Call<List<Holiday>> call, Throwable t) {
                // A failure is only logged, and the screen stays empty.
                Log.e("Response Holidays", "Error: " + t.getMessage());
                progressHelper.hideProgress();
            }
        });
    }

    public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {
        public List<Holiday> holidays;

        public HolidayAdapter(List<Holiday> holidays) {
            this.holidays = holidays;
        }

        @Override
        public HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HolidayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_holiday, parent, false));
        }

        @Override
        public void onBindViewHolder(HolidayViewHolder holder, int position) {
            Holiday holiday = holidays.get(position);
            holder.nameView.setText(holiday.getHolidayName());
            holder.descriptionView.setText(holiday.getHolidayDescription());
            // Dates show as the start, a spaced dash and the end, and the count reads, for
            // example, Days : 3.
            holder.datesView.setText(holiday.getStartDate() + " - " + holiday.getEndDate());
            holder.daysView.setText("Days : " + holiday.getNoOfDays());
        }

        @Override
        public int getItemCount() {
            // The count comes from the reply's list, which the adapter keeps as it was given.
            return holidays.size();
        }

        public class HolidayViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView, descriptionView, datesView, daysView;

            public HolidayViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvHolidayName);
                descriptionView = itemView.findViewById(R.id.tvHolidayDescription);
                datesView = itemView.findViewById(R.id.tvHolidayDates);
                daysView = itemView.findViewById(R.id.tvNoOfDays);
            }
        }
    }
}
