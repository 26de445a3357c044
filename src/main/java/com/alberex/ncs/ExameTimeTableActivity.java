/*
 * Shows the exam timetable for the logged-in school. onCreate wires the back and logout controls,
 * shows the progress dialog and calls fetchExamList. That loads the exams for
 * LoginActivity.selectedCid, fills examNames and exams in matching order, and gives the spinner
 * those names plus an ExamSpinnerListener holding the activity and the exams list.
 * fetchExamTimeTable loads the schedule for one exam id into an ExamTimeTableAdapter, or shows
 * noDataText when there is none. Each request sends the login token as a Bearer Authorization
 * header and hides the progress dialog when it ends.
 */
package com.alberex.ncs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.school.AppConstants;
import app.school.ProgressDialogHelper;
import app.school.ExamSpinnerListener;
import app.school.ExamSchedule;
import app.school.Exam;

import app.network.ApiService;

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

public class ExameTimeTableActivity extends AppCompatActivity {

    public Spinner examSpinner;
    public RecyclerView examTimeTableList;
    public TextView noDataText;
    /**
     * Exam names in server order; position i here matches exams.get(i), which lets a spinner
     * position map back to an exam id.
     */
    public ArrayList<String> examNames = new ArrayList<>();
    /**
     * Id and name pairs built from the exam response and handed to ExamSpinnerListener.
     */
    public ArrayList<Exam> exams = new ArrayList<>();
    public ImageView backIcon, logoutIcon;
    public LinearLayout backLayout;

    /**
     * Shared progress helper, shown in onCreate and hidden at the end of each request outcome.
     */
    public ProgressDialogHelper loadingHelper = ProgressDialogHelper.getInstance();
    public AlertDialog.Builder alertDialogBuilder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views and navigation, then shows progress and starts the exam list request;
        // the timetable list stays empty until fetchExamTimeTable succeeds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exame_time_table);

        examSpinner = findViewById(R.id.spnExameName);
        examTimeTableList = findViewById(R.id.rvExamTimeTabe);
        noDataText = findViewById(R.id.tvNoExameTimeTableData);
        backIcon = findViewById(R.id.ivBackIcon);
        logoutIcon = findViewById(R.id.ivLogOut);
        backLayout = findViewById(R.id.llClick);

        // The back icon and the layout around it both close the screen with finish().
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }


        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }


        });

        // One builder reused by each logout click; each click reapplies its settings before a new
        // dialog is created.
        alertDialogBuilder = new AlertDialog.Builder(ExameTimeTableActivity.this);
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The initial message and title are overridden, by the chained setMessage and by
                // alertDialog.setTitle("Logout!").
                alertDialogBuilder.setMessage("Welcome to Alert Dialog");
                alertDialogBuilder.setTitle("Alert Dialog");
                alertDialogBuilder
                        .setMessage("Are you sure you want to logout!")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(ExameTimeTableActivity.this, LoginActivity.class);
                                // Clears the whole task before starting LoginActivity, so back
                                // navigation cannot return to this screen after logout.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            }
                        })

                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Logout!");
                alertDialog.show();
            }
        });

        // The progress dialog stays visible until fetchExamList's response or failure hides it.
        loadingHelper.showProgress(this);
        fetchExamList();
    }

    /**
     * Inner adapter that binds each ExamSchedule row; it keeps the list reference it is given, so
     * its item count follows that list.
     */
    public class ExamTimeTableAdapter extends RecyclerView.Adapter<ExamTimeTableAdapter.ExamTimeTableViewHolder> {

        public List<ExamSchedule> schedules;

        public ExamTimeTableAdapter(Context mCtx, List<ExamSchedule> schedules) {
            this.schedules = schedules;
        }

        @NonNull
        @Override
        public ExamTimeTableAdapter.ExamTimeTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_exame_time_table, parent, false);
            return new ExamTimeTableAdapter.ExamTimeTableViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ExamTimeTableViewHolder holder, int position) {
            // Shows subject, date, start and end time exactly as the server sent them, with no
            // labels or formatting.
            ExamSchedule schedule = schedules.get(position);

            holder.subjectName.setText(schedule.getSubjectName());
            holder.examDate.setText(schedule.getExamDate());
            holder.startTime.setText(schedule.getStartTime());
            holder.endTime.setText(schedule.getEndTime());
        }

        @Override
        public int getItemCount() {
            return schedules.size();
        }

        /**
         * Holds the four text views of one timetable row.
         */
        public class ExamTimeTableViewHolder extends RecyclerView.ViewHolder {

            public TextView subjectName, examDate, startTime, endTime;

            public ExamTimeTableViewHolder(View itemView) {
                super(itemView);

                subjectName = itemView.findViewById(R.id.tvSubjectName);
                examDate = itemView.findViewById(R.id.tvExamDate);
                startTime = itemView.findViewById(R.id.tvStartTime);
                endTime = itemView.findViewById(R.id.tvEndTime);

            }
        }
    }

    /**
     * Builds a client with a token interceptor and requests the exam list for
     * LoginActivity.selectedCid, read when the call is made. On success the spinner gets a new
     * adapter with the names and a new listener.
     */
    public void fetchExamList() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        /**
         * Add your Token
         */
        httpClient.addInterceptor(new Interceptor() {
            // Adds the Bearer token, read when each request runs, as an Authorization header.
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });


        ApiService apiService = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        apiService.getExams("Bearer " + LoginActivity.token, LoginActivity.selectedCid).enqueue(new Callback<List<Exam>>() {

            @Override
            public void onResponse(@NonNull Call<List<Exam>> call, @NonNull Response<List<Exam>> response) {

                // Retrofit returns a null body for non-2xx responses, so a 500, for example, is
                // reported through onFailure as "HTTP 500".
                List<Exam> examsData = response.body();
                if (examsData == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // Both lists are cleared together, so a repeated call does not append duplicates
                // and their positions stay aligned.
                examNames.clear();
                exams.clear();

                if (examsData.size() != 0) {
                    for (int i = 0; i < examsData.size(); i++) {
                        int examId = examsData.get(i).examId;
                        String examName = examsData.get(i).examName;

                        Log.e("ExameTimeTableList", "----------------: Start : ------------------");
                        Log.e("ExameTimeTableIDList", "ExamsID : " + examId);
                        Log.e("ExameTimeTableIDList", "ExamName : " + examName);
                        Log.e("ExameTimeTableList", "----------------: End : ------------------");

                        // Appending the name and the Exam in the same pass keeps examNames.get(i)
                        // and exams.get(i) describing the same exam.
                        examNames.add(examName);
                        exams.add(new Exam(examId, examName));
                    }
                    // The names go to the ArrayAdapter as an array, and the spinner lists them in
                    // server order.
                    String[] examNamesArray = examNames.toArray(new String[examNames.size()]);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(ExameTimeTableActivity.this, android.R.layout.simple_spinner_item, examNamesArray);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    examSpinner.setAdapter(adapter);
                    // The listener receives the same exams list the names were built from, so its
                    // positions line up with the spinner's.
                    examSpinner.setOnItemSelectedListener(new ExamSpinnerListener(ExameTimeTableActivity.this, exams));

                    Log.e("ExameTimeTableIDList", "ExamsID : " + examsData.size());
                    Log.e("ExameTimeTableIDList", "ExameNameArrayList : " + examNames.size());

                    loadingHelper.hideProgress();

                } else {

                    // With no exams only the progress is hidden; the spinner is left as it was and
                    // noDataText is not changed.
                    loadingHelper.hideProgress();
                    Log.e("ExameTimeTableIDList", "ExameNameArrayList : " + "0 ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Exam>> call, @NonNull Throwable t) {
                // Logs the cause, hides progress and shows a toast; the exam lists are untouched,
                // because clearing happens only after a non-null body.
                Log.e("ExameTimeTableIDList Error", "t.getMessage() Error : " + t.getMessage());
                loadingHelper.hideProgress();
                Toast.makeText(ExameTimeTableActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * examId is sent in decimal as the exam id argument, for example 12 becomes "12".
     */
    public void fetchExamTimeTable(int examId) {

        // The id is passed to getExamTimeTable as a string, together with selectedCid.
        String examIdText = examId + "";
        // A new client and Retrofit service are built for each call, the same way as in
        // fetchExamList.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        /**
         * Add your Token
         */
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        ApiService apiService = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        // The token goes both as an argument and through the interceptor; selectedCid is read when
        // this runs.
        Call<List<ExamSchedule>> call = apiService.getExamTimeTable("Bearer " + LoginActivity.token, LoginActivity.selectedCid, examIdText);

        call.enqueue(new Callback<List<ExamSchedule>>() {
            @Override
            public void onResponse(Call<List<ExamSchedule>> call, Response<List<ExamSchedule>> response) {

                List<ExamSchedule> examData = response.body();
                // A null body, as with a failed HTTP status, goes to onFailure with the status
                // code in the message.
                if (examData == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                if (examData.size() != 0) {


                    // Logs each schedule's fields only; binding happens once, after the loop.
                    for (int i = 0; i < examData.size(); i++) {

                        String subjectName = examData.get(i).subjectName;
                        String examDate = examData.get(i).examDate;
                        String starttime = examData.get(i).startTime;
                        String endtime = examData.get(i).endTime;

                        Log.e("ExameTimeTableList", "----------------: Start : ------------------");
                        Log.e("ExameTimeTableList", "SubjectName : " + subjectName);
                        Log.e("ExameTimeTableList", "ExamDate : " + examDate);
                        Log.e("ExameTimeTableList", "StartTime : " + starttime);
                        Log.e("ExameTimeTableList", "EndTime : " + endtime);
                        Log.e("ExameTimeTableList", "----------------: End : ------------------");
                    }


                    // Shows the list, sets a new layout manager and a new adapter over examData,
                    // and hides noDataText on every successful load.
                    examTimeTableList.setVisibility(View.VISIBLE);
                    examTimeTableList.setHasFixedSize(true);
                    examTimeTableList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    ExamTimeTableAdapter timeTableAdapter = new ExamTimeTableAdapter(getApplicationContext(), examData);
                    examTimeTableList.setAdapter(timeTableAdapter);
                    noDataText.setVisibility(View.GONE);
                    loadingHelper.hideProgress();
                    Log.e("ExameTimeTableList", "ExameTimeTableList : " + examData.size());


                } else {

                    // Zero schedules: the list is hidden and noDataText shown, so a previous
                    // exam's timetable does not stay visible.
                    examTimeTableList.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    loadingHelper.hideProgress();
                    Log.e("ExameTimeTableList", "ExameTimeTableList : " + "0 ");
                }
            }

            @Override
            public void onFailure(Call<List<ExamSchedule>> call, Throwable t) {
                // Only the progress is hidden and a toast shown; the list and noDataText keep
                // whatever the previous load set.
                Log.e("ExameTimeTableList Error", "ExameTimeTableList t.getMessage() Error : " + t.getMessage());
                loadingHelper.hideProgress();
                Toast.makeText(ExameTimeTableActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
