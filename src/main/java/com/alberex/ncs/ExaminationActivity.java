/*
 * Shows a student's examination results in three linked steps. onCreate asks the server for the
 * institution's academic years, using a client whose headers come from ExamAuthInterceptor, and
 * hands the answer to ExamCallback. Picking a year calls loadExamsByYear, which rebuilds examList
 * and examNames, refills the exam spinner and draws the exam cards from the same response. Picking
 * an exam shows its summary figures and calls loadMarksDetails, whose subject rows are drawn by
 * MarksAdapter. Every request builds its own Retrofit client on AppConstants.serverUrl with
 * LoginActivity.token as a bearer token. The callbacks share the public String fields, examList
 * and the views of this activity.
 */
package com.alberex.ncs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import app.network.ApiService;

import app.school.AcademicYear;
import app.school.AppConstants;
import app.school.ExamAuthInterceptor;
import app.school.ExamCallback;
import app.school.ExamMarksClickListener;
import app.school.ExamResult;
import app.school.ProgressDialogHelper;
import app.school.SubjectMarks;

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

/**
 * Views are looked up once in onCreate, and the nested adapters reach this activity's resources
 * and fields through the inner-class link, so each adapter is tied to one live activity.
 */
public class ExaminationActivity extends AppCompatActivity {

    public RecyclerView examsList, marksList;
    public Spinner academicYearSpinner, examNameSpinner;
    /**
     * Text forms of the exam being handled. loadExamsByYear overwrites them for each exam in a
     * response, so they end on the last one, and the exam spinner overwrites them again with the
     * chosen exam. Each value is built as getter + "", so a null getter result becomes the text
     * "null", which later checks compare against.
     */
    public String academicYearName = "", academicYear = "", marks = "", enrollId = "", examsId = "", examName = "",
            totalMarks = "", percentage = "", result = "",
            rank = "", maxMarks = "", grade = "", gpa = "";
    public String academicYearId = "", defaultYear = "";

    public LinearLayout clickLayout, circleBlueLayout;
    public ImageView backIcon, logoutIcon;
    public ArrayList<AcademicYear> yearList = new ArrayList<>();
    /**
     * Exams of the most recently loaded year, in response order, so index i matches examNames[i]
     * and position i of the exam spinner.
     */
    public ArrayList<ExamResult> examList = new ArrayList<>();

    public TextView percentageTextView, total, rankTextView,
            resultTextView, currentYearTextView, maxMarksTextView,
            marksNotPublishes, gradeTextView, gpaTextView, ExameDetails;

    public AlertDialog.Builder builder;
    /**
     * Shown in onCreate before the first request; the exam and marks callbacks hide it again.
     */
    public ProgressDialogHelper progressDialog = ProgressDialogHelper.getInstance();
    public String[] academicYears;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_examination);


        examsList = findViewById(R.id.rvExams);
        marksList = findViewById(R.id.rvMarksDetails);
        academicYearSpinner = findViewById(R.id.spnAcademicYr);
        examNameSpinner = findViewById(R.id.spnExamName);
        percentageTextView = findViewById(R.id.tvPertage);
        circleBlueLayout = findViewById(R.id.llcircleBlue);
        marksNotPublishes = findViewById(R.id.tvmarksNotPublishes);
        ExameDetails = findViewById(R.id.tvExameDetails);
        total = findViewById(R.id.tvTotal);
        resultTextView = findViewById(R.id.tvResult);
        rankTextView = findViewById(R.id.tvRank);
        maxMarksTextView = findViewById(R.id.tvMaxMarks);
        currentYearTextView = findViewById(R.id.tvCurrentYr);
        gradeTextView = findViewById(R.id.tvGrade);
        gpaTextView = findViewById(R.id.tvGpa);

        logoutIcon = findViewById(R.id.ivLogOut);
        backIcon = findViewById(R.id.ivBackIcon);
        clickLayout = findViewById(R.id.llClick);

        // The back icon and the surrounding click area do the same thing: they only close this
        // screen and return to the activity below it.
        backIcon.setClickable(true);
        clickLayout.setClickable(true);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // One builder is kept and set up again on every logout tap, so each tap sets its texts and
        // buttons before a fresh dialog is built from it.
        builder = new AlertDialog.Builder(this);
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.setMessage("Welcome to Alert Dialog");
                builder.setTitle("Alert Dialog");
                // This second setMessage replaces the text set two lines above, so only the logout
                // question is shown.
                builder.setMessage("Are you sure you want to logout!");
                // With cancelable off, neither the back key nor a tap outside closes the dialog;
                // the user must press Yes or No.
                builder.setCancelable(false);


                // Set up the buttons
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(ExaminationActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity of the current
                        // task, so pressing back on the login screen cannot return to these
                        // results.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                // Create the AlertDialog and show it

                AlertDialog alertDialog = builder.create();

                // Set on the built dialog, this title replaces the one given to the builder, for
                // this dialog only.
                alertDialog.setTitle("Logout!");
                alertDialog.show();
            }
        });

        progressDialog.showProgress(this);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Headers for this first request come from ExamAuthInterceptor, built with this activity,
        // while the exam and marks requests further down add their Authorization header through
        // inline interceptors.
        Interceptor headerInterceptor = new ExamAuthInterceptor(this);

        httpClient.addInterceptor(headerInterceptor);

        // Gson turns the JSON body into the List types that ApiService declares for each call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.serverUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService examsAPI = retrofit.create(ApiService.class);

        Call<List<AcademicYear>> call = examsAPI.getAcademicYears("Bearer " + LoginActivity.token,
                AppConstants.institutionId);

        // The request runs off the main thread. Retrofit on Android delivers the result to
        // ExamCallback on the main thread, and the activity is passed in so the callback can reach
        // it.
        call.enqueue(new ExamCallback(this));

    }

    /**
     * Requests the exams of one academic year. id is the year id as text, taken from the chosen
     * AcademicYear. On a non-empty answer it replaces examList and examNames, resets the exam
     * spinner and shows the exams as cards. On an empty answer it only shows the empty-state text.
     */
    public final void loadExamsByYear(String id) {
        Log.e("getExamsDataYearly", "academicYrId: " + id);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Adds an Authorization header with LoginActivity.token to each request sent through this
        // client. The token is read each time a request is intercepted, not when the client is
        // built.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
                Request modifiedRequest = requestBuilder.build();
                return chain.proceed(modifiedRequest);
            }
        };

        httpClient.addInterceptor(headerInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.serverUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // API Services
        ApiService examsAPI = retrofit.create(ApiService.class);
        // The token is also passed as the first call argument, next to the institution id and the
        // year id.
        Call<List<ExamResult>> call = examsAPI.getExamDetails("Bearer " + LoginActivity.token, AppConstants.institutionId, id);
        call.enqueue(new Callback<List<ExamResult>>(){
        @Override
        public void onResponse(Call<List<ExamResult>> call, Response<List<ExamResult>> response) {

            List<ExamResult>listInformation = response.body();
            // A null body, which Retrofit gives for a non-2xx status, is sent to onFailure with
            // the status code. That way the progress helper is still hidden and the error toast is
            // still shown.
            if (listInformation == null) {
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }

            // Check if listInformation is not empty
            if (listInformation.size() != 0) {
                // Spinner positions index into examList, so it must only hold this year's exams
                examList.clear();
                // Each pass overwrites the shared fields, so after the loop they hold the last
                // exam. The copy added to examList is what the exam spinner reads later.
                for (int i = 0; i < listInformation.size(); i++) {

                    enrollId = listInformation.get(i).getEnrollId() + "";
                    examsId = listInformation.get(i).getExamsId() + "";
                    examName = listInformation.get(i).getExamName() + "";
                    totalMarks = listInformation.get(i).getTotal() + "";
                    percentage = listInformation.get(i).getPercentage() + "";
                    result = listInformation.get(i).getResult() + "";
                    rank = listInformation.get(i).getRank() + "";
                    maxMarks = listInformation.get(i).getMaxMarks() + "";
                    grade = listInformation.get(i).getGrade() + "";
                    gpa = listInformation.get(i).getGradePoint() + "";


                    Log.e("ExaminationActivity", "EnrollId: " + enrollId);
                    Log.e("ExaminationActivity", "ExamsID: " + examsId);
                    Log.e("ExaminationActivity", "ExamName: " + examName);
                    Log.e("ExaminationActivity", "Total: " + totalMarks);
                    Log.e("ExaminationActivity", "Percentage: " + percentage);
                    Log.e("ExaminationActivity", "Result: " + result);
                    Log.e("ExaminationActivity", "Rank: " + rank);
                    Log.e("ExaminationActivity", "MaxMarks: " + maxMarks);
                    Log.e("ExaminationActivity", "Grade: " + grade);
                    Log.e("ExaminationActivity", "GradePoint: " + gpa);

                    // Ids and max marks are parsed back from the text built above to fit the
                    // ExamResult constructor. For example, an enroll id of 42 becomes "42" and
                    // then 42 again.
                    int enrollIdValue = Integer.parseInt(enrollId);
                    int examsIdValue = Integer.parseInt(examsId);
                    double maxMarksValue = Double.parseDouble(maxMarks);

                    examList.add(new ExamResult(enrollIdValue, examsIdValue, examName, totalMarks, result, rank,
                            percentage, maxMarksValue, grade, gpa));
                }

                // One name per exam, in the same order as examList, so spinner position i picks
                // examList.get(i).
                examNames = new String[listInformation.size()];

                for (int i = 0; i < listInformation.size(); i++) {

                    examNames[i] = listInformation.get(i).getExamName() + "";

                }

                // A spinner normally reports its first item as selected once a new adapter is laid
                // out. That loads the first exam's summary and subject marks without a tap.
                setupExamSpinner(examNames,examList);


                progressDialog.hideProgress();
                examsList.setHasFixedSize(true);
                examsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                // The cards are bound to the raw response list and the spinner to examList. Both
                // keep the response order, so card i and spinner item i are the same exam.
                ExamsAdapter examsAdapter = new ExamsAdapter(getApplicationContext(), listInformation);
                examsList.setAdapter(examsAdapter);
                ExameDetails.setVisibility(View.GONE);
            } else {
                // With no exams, examList, examNames and the exam spinner are left as they were.
                // Only the empty-state text ExameDetails is made visible.
                progressDialog.hideProgress();
                ExameDetails.setVisibility(View.VISIBLE);
                Log.e("ExaminationActivity", "listInformation.size():0 : " + listInformation.size());
            }
        }

        @Override
        public void onFailure(Call<List<ExamResult>> call, Throwable throwable) {

            progressDialog.hideProgress();
            Toast.makeText(ExaminationActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }
    });
    }

    /**
     * Draws one card per ExamResult showing its ids, name, total, percentage, result, rank and max
     * marks, and links the card's details control to an ExamMarksClickListener for that exam. It
     * keeps a reference to the list it is given.
     */
    public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ExamViewHolder> {
        public ExaminationActivity activity = ExaminationActivity.this;
        public Context context;
        public List<ExamResult> examList;

        public ExamsAdapter(Context context, List<ExamResult> examList) {
            this.context = context;
            this.examList = examList;
        }

        @NonNull
        @Override
        public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_examdetails, parent, false);
            return new ExamViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
            // RecyclerView binds only positions from 0 to getItemCount() - 1, so this get stays in
            // range while the list is unchanged.
            ExamResult exam = examList.get(position);

            // Get exam details for the current position

            String enrollId = exam.getEnrollId() + "";
            String examsId = exam.getExamsId() + "";
            String examName = exam.getExamName() + "";
            String totalMarks = exam.getTotal() + "";
            String percentage = exam.getPercentage() + "";
            String result = exam.getResult() + "";
            String rank = exam.getRank() + "";
            String maxMarks = exam.getMaxMarks() + "";

            Log.e("ExamesAdapter", "EnrollId: " + enrollId);
            Log.e("ExamesAdapter", "ExamsID: " + examsId);
            Log.e("ExamesAdapter", "ExamName: " + examName);
            Log.e("ExamesAdapter", "Total: " + totalMarks);
            Log.e("ExamesAdapter", "Percentage: " + percentage);
            Log.e("ExamesAdapter", "Result: " + result);
            Log.e("ExamesAdapter", "Rank: " + rank);
            Log.e("ExamesAdapter", "MaxMarks: " + maxMarks);

            holder.enrollIdTextView.setText(enrollId);
            holder.examIdTextView.setText(examsId);
            holder.examNameTextView.setText(examName);
            holder.totalTextView.setText(totalMarks);
            holder.percentageTextView.setText(percentage);
            holder.resultTextView.setText(result);
            // The text "null" here means getRank returned null, because concatenation turns a null
            // reference into "null". It is shown as "--".
            if (rank.equalsIgnoreCase("null"))
                holder.rankTextView.setText("--");
            else
                holder.rankTextView.setText(rank);
            // the parsed value is not used
            Double.parseDouble(maxMarks);
            holder.maxMarksTextView.setText(maxMarks);

            // A new listener is set on every bind, so a recycled card's control always carries the
            // ids of the exam it now shows.
            holder.viewDetailsButton.setOnClickListener(new ExamMarksClickListener(this, enrollId, examsId));
        }

        @Override
        public int getItemCount() {
            return examList.size();
        }

        /**
         * Looks up the card's views once per inflated card, so binding does no lookups.
         */
        public class ExamViewHolder extends RecyclerView.ViewHolder {
            public TextView enrollIdTextView;
            public TextView examIdTextView;
            public TextView examNameTextView;
            public TextView totalTextView;
            public TextView percentageTextView;
            public TextView resultTextView;
            public TextView rankTextView;
            public TextView maxMarksTextView;
            public TextView viewDetailsButton;

            public ExamViewHolder(@NonNull final View itemView) {
                super(itemView);


                enrollIdTextView = itemView.findViewById(R.id.tvEnrollId);
                examIdTextView = itemView.findViewById(R.id.tvExamsID);
                examNameTextView = itemView.findViewById(R.id.tvExamName);
                totalTextView = itemView.findViewById(R.id.tvTotal);
                percentageTextView = itemView.findViewById(R.id.tvPercentage);
                resultTextView = itemView.findViewById(R.id.tvResult);
                rankTextView = itemView.findViewById(R.id.tvRank);
                maxMarksTextView = itemView.findViewById(R.id.tvMaxMarks);

                // The details control is a TextView used as a button.
                viewDetailsButton = itemView.findViewById(R.id.tvCompleteExamDetails);

            }
        }
    }

    /**
     * Requests the subject marks for one enrollment and exam and shows them with MarksAdapter. On
     * an empty answer it hides the marks list and the summary circle and shows marksNotPublishes
     * instead. Both ids arrive as text. setupExamSpinner passes "0" and "0" when a year has no
     * exams.
     */
    public final void loadMarksDetails(String enrollId, String examsId) {
        Log.e("getMarksDetailsApiData", "enrollId: " + enrollId);
        Log.e("getMarksDetailsApiData", "examId: " + examsId);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
                Request modifiedRequest = requestBuilder.build();
                return chain.proceed(modifiedRequest);
            }
        };

        httpClient.addInterceptor(headerInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.serverUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // API Services
        ApiService examsAPI = retrofit.create(ApiService.class);

        // Unlike the exam request, no institution id is sent; the enroll id and exam id alone pick
        // the marks.
        Call<List<SubjectMarks>> call = examsAPI.getExamMarks("Bearer " + LoginActivity.token, enrollId, examsId);

        call.enqueue(new Callback<List<SubjectMarks>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onResponse(Call<List<SubjectMarks>> call, Response<List<SubjectMarks>> response) {

                List<SubjectMarks> listMarks = response.body();
                // A bodyless response is handled like a network failure, with the status code in
                // the exception.
                if (listMarks == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }

                if (listMarks.size() != 0) {
                    // This loop only logs each subject. The rows on screen come from listMarks
                    // through MarksAdapter.
                    for (int i = 0; i < listMarks.size(); i++) {
                        String subject = listMarks.get(i).getSubject();
                        String maxMarks = listMarks.get(i).getMaxMarks() + "";
                        String passMarks = listMarks.get(i).getPassMarks() + "";
                        String marks = listMarks.get(i).getMarks();
                        String result = listMarks.get(i).getResult() + "";
                        String grade = listMarks.get(i).getGrade() + "";
                        String gradePoint = listMarks.get(i).getGradePoint() + "";

                        // Log subject details
                        Log.e("MarksDetailsActivity", "Subject: " + subject);
                        Log.e("MarksDetailsActivity", "MaxMarks: " + maxMarks);
                        Log.e("MarksDetailsActivity", "PassMarks: " + passMarks);
                        Log.e("MarksDetailsActivity", "Marks: " + marks);
                        Log.e("MarksDetailsActivity", "Result: " + result);
                        Log.e("MarksDetailsActivity", "Grade: " + grade);
                        Log.e("MarksDetailsActivity", "GradePoint: " + gradePoint);
                    }

                    // Set the adapter for the RecyclerView
                    marksList.setVisibility(View.VISIBLE);
                    marksList.setHasFixedSize(true);
                    marksList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    MarksAdapter marksAdapter = new MarksAdapter(getApplicationContext(), listMarks);
                    marksList.setAdapter(marksAdapter);

                    // Hide loading indicator
                    progressDialog.hideProgress();
                    // Update UI
                    circleBlueLayout.setVisibility(View.VISIBLE);
                    marksNotPublishes.setVisibility(View.GONE);
                    ExameDetails.setVisibility(View.GONE);
                } else {
                    // No subject rows: the list, the exam text and the summary circle are hidden,
                    // and the not-published message is shown in their place.
                    marksList.setVisibility(View.GONE);
                    ExameDetails.setVisibility(View.GONE);
                    circleBlueLayout.setVisibility(View.GONE);
                    marksNotPublishes.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<List<SubjectMarks>> call, Throwable throwable) {

                progressDialog.hideProgress();
                Toast.makeText(ExaminationActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws one row per subject, alternating two background shades, and colours every text of a
     * failed subject red. Colours are read from the enclosing activity's resources through the
     * inner-class link.
     */
    public class MarksAdapter extends RecyclerView.Adapter<MarksAdapter.MarksViewHolder> {
        public List<SubjectMarks> marksList;

        public MarksAdapter(Context context, List<SubjectMarks> marksList) {
            this.marksList = marksList;
        }

        @NonNull
        @Override
        public MarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_marks_details, parent, false);
            return new MarksViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MarksViewHolder holder, int position) {
            SubjectMarks marksDetails = marksList.get(position);
            // Rows alternate shades: positions 0, 2 and 4 get whiteLight1, and 1, 3 and 5 get
            // whiteLight.
            if (position % 2 == 1) {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.whiteLight));
            } else {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.whiteLight1));
            }
            String subject = marksDetails.getSubject();
            String maxMarks = marksDetails.getMaxMarks() + "";
            String passMarks = marksDetails.getPassMarks() + "";
            String marks = marksDetails.getMarks();
            String result = marksDetails.getResult() + "";
            String grade = marksDetails.getGrade() + "";
            String gradePoint = marksDetails.getGradePoint() + "";

            // getResult is compared as text, ignoring case, so a Boolean true reads "true". Only
            // "true" or "false" change the result text and colours. Any other value, such as
            // "null", leaves what the recycled holder showed before.
            if (result.equalsIgnoreCase("true")) {
                holder.resultTextView.setText("Pass");
                // Back to the layout's black, in case this holder last showed a failed subject.
                holder.subjectTextView.setTextColor(getResources().getColor(android.R.color.black));
                holder.maxMarksTextView.setTextColor(getResources().getColor(android.R.color.black));
                holder.marksTextView.setTextColor(getResources().getColor(android.R.color.black));
                holder.resultTextView.setTextColor(getResources().getColor(android.R.color.black));
                holder.gradeTextView.setTextColor(getResources().getColor(android.R.color.black));
                holder.gpaTextView.setTextColor(getResources().getColor(android.R.color.black));
                holder.passMarksTextView.setTextColor(getResources().getColor(android.R.color.black));
            } else if (result.equalsIgnoreCase("false")) {
                holder.resultTextView.setText("Fail");
                // In a failed row, every text turns red, not only the result.
                holder.subjectTextView.setTextColor(getResources().getColor(R.color.red));
                holder.maxMarksTextView.setTextColor(getResources().getColor(R.color.red));
                holder.marksTextView.setTextColor(getResources().getColor(R.color.red));
                holder.resultTextView.setTextColor(getResources().getColor(R.color.red));
                holder.gradeTextView.setTextColor(getResources().getColor(R.color.red));
                holder.gpaTextView.setTextColor(getResources().getColor(R.color.red));
                holder.passMarksTextView.setTextColor(getResources().getColor(R.color.red));
            }

            // Bind data to views
            holder.subjectTextView.setText(subject);
            holder.maxMarksTextView.setText(maxMarks);
            holder.passMarksTextView.setText(passMarks);
            holder.marksTextView.setText(marks);

            // A null grade or grade point becomes the text "null" through concatenation and is
            // shown as "--".
            if (grade.equalsIgnoreCase("null"))
                holder.gradeTextView.setText("--");
            else
                holder.gradeTextView.setText(grade);
            if (gradePoint.equalsIgnoreCase("null"))
                holder.gpaTextView.setText("--");
            else
                holder.gpaTextView.setText(gradePoint);

        }

        @Override
        public int getItemCount() {

            // A null list gives zero rows instead of an exception.
            return marksList != null ? marksList.size() : 0;

        }

        /**
         * Looks up the row's views once per inflated row, so binding only sets texts and colours.
         */
        public class MarksViewHolder extends RecyclerView.ViewHolder {

            public TextView subjectTextView;
            public TextView maxMarksTextView;
            public TextView passMarksTextView;
            public TextView marksTextView;
            public TextView resultTextView;
            public TextView gradeTextView;
            public TextView gpaTextView;

            public MarksViewHolder(@NonNull View itemView) {
                super(itemView);

                subjectTextView = itemView.findViewById(R.id.tvSubject);
                maxMarksTextView = itemView.findViewById(R.id.tvMaxMarks);
                passMarksTextView = itemView.findViewById(R.id.tvPassMarks);
                marksTextView = itemView.findViewById(R.id.tvMarks);
                resultTextView = itemView.findViewById(R.id.tvResult);
                gradeTextView = itemView.findViewById(R.id.tvGrade);
                gpaTextView = itemView.findViewById(R.id.tvGPA);

            }

        }
    }

    /**
     * Shows the given year names in the year spinner and loads that year's exams on each
     * selection. academicYears[i] must describe yearList.get(i), because the spinner position is
     * used directly as an index into yearList.
     */
    public final void setupAcademicYearSpinner(String[] academicYears, ArrayList<AcademicYear> yearList) {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ExaminationActivity.this, android.R.layout.simple_spinner_item, academicYears);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        academicYearSpinner.setAdapter(adapter);
        // Set up a listener to handle item selection
        academicYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Load the exams of the selected academic year
                String selectedYearId = yearList.get(position).getAcademicYearId() + "";
                String selectedYearName = academicYearSpinner.getSelectedItem().toString();
                // Every selection, including the spinner's first automatic one, starts a new exam
                // request. Its answer replaces examList and resets the exam spinner.
                loadExamsByYear(selectedYearId);
                Toast.makeText(ExaminationActivity.this, "Selected: " + selectedYearName, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    /**
     * Names shown in the exam spinner. loadExamsByYear rebuilds the array for each non-empty year,
     * in the same order as examList.
     */
    public String[] examNames;
    /**
     * Fills the exam spinner with examNames. On a selection it shows the chosen exam's summary and
     * loads its subject marks. examNames[i] must name examList.get(i), since the listener reads
     * examList at the selected position.
     */
    public final void setupExamSpinner(String[] examNames, ArrayList<ExamResult> examList) {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, examNames);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        examNameSpinner.setAdapter(adapter);

        // With no exams, the marks request is sent with "0" ids and every summary text is blanked,
        // so no figures from an earlier exam stay on screen.
        if (examNames.length == 0) {
            loadMarksDetails("0", "0");
            total.setText("");
            rankTextView.setText("");
            resultTextView.setText("");
            percentageTextView.setText("");
            gradeTextView.setText("");
            gpaTextView.setText("");
        }


        // Set up a listener to handle item selection
        examNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Show the summary of the selected exam
                String selectedExamName = examNameSpinner.getSelectedItem().toString();

                // The shared fields are overwritten with the chosen exam. The enroll id and exam
                // id are then passed to loadMarksDetails below.
                enrollId = examList.get(position).getEnrollId() + "";
                examsId = examList.get(position).getExamsId() + "";
                totalMarks = examList.get(position).getTotal() + "";
                rank = examList.get(position).getRank() + "";
                result = examList.get(position).getResult() + "";
                percentage = examList.get(position).getPercentage() + "";
                maxMarks = examList.get(position).getMaxMarks() + "";
                grade = examList.get(position).getGrade() + "";
                gpa = examList.get(position).getGradePoint() + "";

                Log.e("ExaminationActivity", "Spinner ExamsID: " + examsId);
                Log.e("ExaminationActivity", "Spinner Total: " + totalMarks);
                Log.e("ExaminationActivity", "Spinner Rank: " + rank);
                Log.e("ExaminationActivity", "Spinner MaxMarks: " + maxMarks);
                Log.e("ExaminationActivity", "Spinner Grade: " + grade);
                Log.e("ExaminationActivity", "Spinner GradePoint: " + gpa);

                total.setText(totalMarks);

                // Max marks are shown as a whole number by truncation: 100.0 shows 100, and 99.5
                // shows 99.
                double maxMarksValue = Double.parseDouble(maxMarks);
                int maxInt = (int) maxMarksValue;

                // A total of exactly "0" is taken to mean not yet marked, so max marks, grade and
                // gpa show "--". Only the exact text "0" matches; "0.0" does not.
                if (totalMarks.equalsIgnoreCase("0"))
                    maxMarksTextView.setText("--");
                else {
                    maxMarksTextView.setText("" + maxInt);
                }
                if (rank.equalsIgnoreCase("null"))
                    rankTextView.setText("--");
                else
                    rankTextView.setText(rank);
                // The result is shown as the raw text from getResult, unlike MarksAdapter, which
                // maps true and false to Pass and Fail.
                resultTextView.setText(result);

                // Only the exact text "0" shows "--". Any other value goes through Double, so "85"
                // becomes "85.0", and is then cut, not rounded, to four characters. For example,
                // 85.0 gives "85.0%", 66.6667 gives "66.6%" and 7.25 gives "7.25%".
                if (!percentage.equalsIgnoreCase("0")) {
                    Double percentageD=Double.parseDouble(percentage);
                    String percentageStr=percentageD+"";
                    Log.e("ExaminationActivity", "Spinner Percentage111 PercentageS: " + percentage);
                    Log.e("ExaminationActivity", "Spinner Percentage111 percentageD: " + percentageD);

                    // Three whole digits leave room for no decimals: 100.0 shows as 100%, not 100.%.
                    if (percentageStr.indexOf('.') == 3) percentageStr = percentageStr.substring(0, 3);
                    // Show at most the first four characters of the percentage
                    percentageTextView.setText(percentageStr.substring(0, Math.min(4, percentageStr.length())) + "%");
                } else
                    percentageTextView.setText("--");
                if (totalMarks.equalsIgnoreCase("0"))
                    gradeTextView.setText("--");
                else
                    gradeTextView.setText(grade);
                if (totalMarks.equalsIgnoreCase("0"))
                    gpaTextView.setText("--");
                else
                    gpaTextView.setText(gpa);

                // Load the subject marks of the selected exam
                loadMarksDetails(enrollId,examsId);
                // The toast names the exam as the spinner shows it. It also appears for the
                // spinner's first automatic selection.
                Toast.makeText(ExaminationActivity.this, "Selected: " + selectedExamName, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
