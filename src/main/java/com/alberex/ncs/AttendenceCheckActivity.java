/*
 * Shows one month's attendance as a striped list for the logged-in user, reading rows from the
 * shared list AppConstants.monthlyAttendenceData and the month and year from the launching
 * intent's "month" and "year" extras. onCreate binds the views, shows the progress dialog, fills
 * the header and then calls setRecycler, which attaches the adapter and hides the dialog again.
 * The inner adapter maps each record's status text to a code and uses it to choose what the
 * check-in and check-out cells show. The progress helper singleton is fetched in the constructor,
 * so it is ready before onCreate uses it.
 */
package com.alberex.ncs;

import android.content.Context;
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

import app.school.AppConstants;
import app.school.AttendanceRecord;
import app.school.ProgressDialogHelper;

import java.util.ArrayList;

public class AttendenceCheckActivity extends AppCompatActivity {

    public TextView tvUserName;
    /**
     * Holds the same list object as AppConstants.monthlyAttendenceData when the activity is
     * constructed, so that list must already be filled by then; if the constant is later pointed
     * at another list, this field keeps the old one.
     */
    public ArrayList<AttendanceRecord> listAttendanceCheck = AppConstants.monthlyAttendenceData;
    public TextView tvMonthYear;
    public RecyclerView rvAttendenceCheck;
    public ImageView ivBackIcon;
    public ProgressDialogHelper progressDialogHelper;



    /**
     * Called at the end of onCreate, after showProgress, so the dialog is shown and hidden within
     * the same synchronous call.
     */
    public void setRecycler() {

        rvAttendenceCheck.setHasFixedSize(true);
        rvAttendenceCheck.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AttendanceAdapter adapterAttendence = new AttendanceAdapter(getApplicationContext(), listAttendanceCheck);
        rvAttendenceCheck.setAdapter(adapterAttendence);
        adapterAttendence.notifyDataSetChanged();

        progressDialogHelper.hideProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence_check);

        tvUserName = findViewById(R.id.tvUserName);
        tvMonthYear = findViewById(R.id.tvAttendenceMonthYear);
        ivBackIcon = findViewById(R.id.ivBackIcon);
        ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvAttendenceCheck = findViewById(R.id.rvAttendence);

        // Concatenating with an empty string turns a null user name into the text "null" instead
        // of throwing.
        tvUserName.setText(""
                + LoginActivity.userName);
        progressDialogHelper.showProgress(this);

        String getMonth = getIntent().getStringExtra("month");
        String getYear = getIntent().getStringExtra("year");
        Log.e("Check Attendence : ", "getMonth : " + getMonth);
        Log.e("Check Attendence : ", "getYear : " + getYear);
        Log.e("Check Attendence : ", "--listCheck Size-- : " + listAttendanceCheck.size());

        // A missing extra shows as "null" on its side of the dash.
        tvMonthYear.setText(getMonth + "-" + getYear);
        setRecycler();
    }

    //recylerview adapter
    public class AttendanceAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<AttendanceRecord> list;

        public AttendanceAdapter(Context context, ArrayList<AttendanceRecord> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public long getItemId(int position) {
            // Item ids and view types both equal the position, so every row has its own view type
            // and RecyclerView does not share holders between rows.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_attendence_check, parent, false);
            RecyclerView.ViewHolder viewHolder = new AttendanceViewHolder(itemView);
            // Together with the per-position view types, each row keeps its own holder, so text
            // colors set for one row do not carry over to another.
            viewHolder.setIsRecyclable(false);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            AttendanceViewHolder viewHolder = (AttendanceViewHolder) holder;

            // Alternates row backgrounds: position 0 uses whiteLight1, position 1 white1, position
            // 2 whiteLight1 again.
            if(position % 2 == 1){
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white1));

            }else{
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.whiteLight1));
            }
            AttendanceRecord record = list.get(position);

            String status = record.getStatus();
            String pdate = record.getDate();
            // String concatenation gives "null" when check-in or check-out is null, so the cells
            // never receive a null.
            String intime = ""
                    + record.getCheckIn();
            String outtime = ""
                    + record.getCheckOut();
            int statusCode;
            // A null status would throw NullPointerException here; any status text other than the
            // four listed gets code -1.
            switch (status)
            {
                case "Absent":
                    statusCode = 0;
                    break;

                case "Present":
                    statusCode = 1;
                    break;

                case "Attd. NotTaken":
                    statusCode = 2;
                    break;

                case "Week Off":
                    statusCode = 3;
                    break;

                default:
                    statusCode = -1;
                    break;
            }
            // Shows only the first 10 characters of the date, so a date string shorter than 10
            // characters throws StringIndexOutOfBoundsException.
            viewHolder.tvTitle.setText(pdate.substring(0, 10));
            viewHolder.tvCheckIn.setText(intime);
            viewHolder.tvCheckOut.setText(outtime);

            // Present rows keep the check-in and check-out times set just above; the other codes
            // overwrite both cells.
            switch (statusCode) {

                case 0: //absent
                    viewHolder.tvCheckIn.setText("Absent");
                    viewHolder.tvCheckIn.setTextColor(getResources().getColor(R.color.red));
                    viewHolder.tvCheckOut.setText("Absent");
                    viewHolder.tvCheckOut.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 1: //present
                    break;
                case 2://Attd. NotTaken
                case 3://week off
                    viewHolder.tvCheckIn.setText("--");
                    viewHolder.tvCheckOut.setText("--");
                    break;
                default: //holiday
                    viewHolder.tvCheckIn.setText("Holiday");
                    viewHolder.tvCheckIn.setTextColor(getResources().getColor(R.color.blueiconclor));
                    viewHolder.tvCheckOut.setText("Holiday");
                    viewHolder.tvCheckOut.setTextColor(getResources().getColor(R.color.blueiconclor));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list directly, so rows added to it later appear only after the
            // adapter is notified.
            return list.size();
        }

        /**
         * Looks up the date, check-in and check-out text views once per row view so binding does
         * not search the layout again.
         */
        public class AttendanceViewHolder extends RecyclerView.ViewHolder {
            public TextView tvTitle;
            public TextView tvCheckIn;
            public TextView tvCheckOut;

            public AttendanceViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tvDate);
                tvCheckIn = view.findViewById(R.id.tvCheckIn);
                tvCheckOut = view.findViewById(R.id.tvCheckOut);

            }
        }
    }

    public AttendenceCheckActivity() {
        progressDialogHelper = ProgressDialogHelper.getInstance();
    }
}
