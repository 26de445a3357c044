/*
 * Shows a student's home dashboard: it finds the layout's views, sends taps on the section icons,
 * the drawer and the toolbar to other screens, and on creation starts four asynchronous Retrofit
 * requests. The profile, fee-summary and timetable requests each build their own OkHttp client,
 * whose interceptor adds a bearer token read from LoginActivity.token. Their callbacks write
 * results into this screen's text views, into static fields of AppConstants and into the static
 * timeTableEntries list. A progress dialog is shown before the requests and is hidden by the
 * profile request's callbacks, whatever the outcome. Section icons are disabled when tapped and
 * enabled again in onResume, and the back key, the logout icon and the drawer's logout item all
 * confirm through one shared dialog builder.
 */
package com.alberex.ncs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.network.ApiService;

import app.school.AppConstants;
import app.school.FeeSummary;
import app.school.HomeAuthInterceptor;
import app.school.ProgressDialogHelper;
import app.school.SchoolAddressCallback;
import app.school.StudentRecord;
import app.school.TimetableEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own View.OnClickListener so that the nine section icons and the two social
 * icons can share one handler, which branches on the tapped view's id. The lifecycle methods, the
 * three load methods and the dialog handlers all share the view fields below, so each field must
 * be assigned in onCreate before any callback that reads it can run.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Prefix put in front of AppConstants.studentImgUrl to build the full URL that Glide loads
     * into the profile image.
     */
    public String urlPrefix = "https://";
    public ImageView backIcon;
    public ImageView logOutIcon;
    public ImageView profileImage;
    public ImageView noticeBoardIcon;
    public ImageView timeTableIcon;
    public ImageView libraryIcon;
    public ImageView attendanceIcon;
    public ImageView feesIcon;
    public ImageView homeWorkIcon;
    public ImageView examIcon;
    public ImageView eventsIcon;
    public ImageView holidayIcon;
    public ImageView facebookIcon;
    public ImageView youtubeIcon;
    public TextView userNameText;
    public TextView academicYearText;
    public TextView schoolNameText;

    public TextView totalFeesText;
    public TextView totalPaidText;
    public TextView totalDueText;
    public TextView totalDiscountText;
    public TextView rollNoText;
    public TextView sectionText;
    public TextView courseText;
    public TextView mediumText;
    public TextView genderText;
    public TextView studentIdText;
    public TextView mobileText;
    public TextView admissionNoText;
    public TextView previousDueText;
    public DrawerLayout drawer;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;

    /**
     * Sent as the year argument of the timetable request; nothing in this class changes it from
     * "0".
     */
    public String yearValue="0";
    /**
     * Static, so it belongs to the class rather than to one screen and outlives this activity.
     * Each successful timetable response clears it and refills it in response order, and a failed
     * request leaves its old contents in place.
     */
    public static ArrayList<TimetableEntry> timeTableEntries = new ArrayList<>();
    /**
     * Field initializers run in order, so urlPrefix is already set here;
     * AppConstants.studentImgUrl is read once, when the activity object is constructed, not
     * when the image loads.
     */
    public String studentImageUrl=urlPrefix+AppConstants.studentImgUrl;
    /**
     * Running total of dues from the years not marked as default. It starts at 0.0 for each new
     * activity object and loadFeesSummary only ever adds to it, so one call per instance gives the
     * total for that response.
     */
    public Double previousDues = 0.0;

    /**
     * Shared progress helper taken from getInstance; onCreate shows it and the profile request's
     * callbacks hide it.
     */
    public ProgressDialogHelper loadingDialog = ProgressDialogHelper.getInstance();

    public RelativeLayout studentInfoLayout;
    public LinearLayout eduSparkLayout;
    /**
     * One builder serves the back-key dialog and both logout dialogs; each path sets the message
     * and both buttons again before create(), so the last values set are the ones shown.
     */
    public AlertDialog.Builder alertBuilder;

    public HomeActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null and
        // the listener setup that follows would throw.
        setContentView(R.layout.activity_home);
        backIcon = findViewById(R.id.ivBackIcon);/*--------------------------All findViewBy Ids-------------------------------*/
        logOutIcon = findViewById(R.id.ivLogOut);
        profileImage = findViewById(R.id.ivUserImage);
        timeTableIcon = findViewById(R.id.ivTimeTable);
        libraryIcon = findViewById(R.id.ivLibrary);
        attendanceIcon = findViewById(R.id.ivAttaindance);
        feesIcon = findViewById(R.id.ivFees);
        homeWorkIcon = findViewById(R.id.ivHomeWork);
        examIcon = findViewById(R.id.ivExam);
        eventsIcon = findViewById(R.id.ivEvents);
        holidayIcon = findViewById(R.id.ivHoliday);
        facebookIcon = findViewById(R.id.ivFaceBook);
        youtubeIcon = findViewById(R.id.ivYoutube);

        courseText = findViewById(R.id.tvCourse);
        mediumText = findViewById(R.id.tvMedium);
        sectionText = findViewById(R.id.tvSec);
        genderText = findViewById(R.id.tvGender);
        studentIdText = findViewById(R.id.tvStudentId);
        admissionNoText = findViewById(R.id.tvAddmisionNu);
        rollNoText = findViewById(R.id.tvRollNo);
        mobileText = findViewById(R.id.tvMobileNo);
        schoolNameText = findViewById(R.id.tvSchoolName);
        academicYearText = findViewById(R.id.tvAcademicYr);
        totalFeesText = findViewById(R.id.tvTotalFees);
        totalPaidText = findViewById(R.id.tvTotalPaid);
        totalDueText = findViewById(R.id.tvTotalDue);
        totalDiscountText = findViewById(R.id.tvTotalDiscount);
        previousDueText = findViewById(R.id.tvPreviousDue);
        studentInfoLayout=findViewById(R.id.rlStudentInformation);
        eduSparkLayout=findViewById(R.id.llEduSpark);

        // Tapping the student information card opens the full profile screen.
        studentInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, StudentCompleteProfileDetailsActivity.class));
            }
        });

        // Tapping this block opens the EduSpark web view screen.
        eduSparkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, EduSparkWebViewActivity.class));
            }
        });

        // The builder is created with this activity as its context before any listener that uses
        // it can fire, because the back key, the logout icon and the drawer all call create() on
        // it.
        alertBuilder = new AlertDialog.Builder(this);


        /*---------------------------Navigation View Items--------------------------*/
        navigationView = findViewById(R.id.navigatinView);
        // Index 0 is the first header view of the drawer; the student name there and the toolbar
        // name below come from AppConstants.studentName.
        View hView = navigationView.getHeaderView(0);
        TextView nav_user = hView.findViewById(R.id.tvStudentName);
        nav_user.setText(AppConstants.studentName);


        // Each drawer entry either starts a screen, sends a share or view intent, or opens the
        // logout confirmation; an id not listed here falls through the switch and does nothing.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                Intent i;
                switch (menuItem.getItemId()) {

                    case R.id.tvContactUs:
                        i = new Intent(HomeActivity.this, SchoolAddressDetailsActivity.class);
                        startActivity(i);
                        break;

                    case R.id.tvExameTimeTable:
                        i = new Intent(HomeActivity.this, ExameTimeTableActivity.class);
                        startActivity(i);
                        break;

                    case R.id.tvFeesDetails:
                        i = new Intent(HomeActivity.this, FeesDetailActivity.class);
                        startActivity(i);
                        break;

                    case R.id.tvChangePassword:
                        i = new Intent(HomeActivity.this, ChangePasswordActivity.class);
                        startActivity(i);
                        break;

                    // ACTION_SEND with a text/plain type lets the system offer any app that can
                    // share plain text; the link is built from this app's own application id.
                    case R.id.tvShareApp:
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
                        shareIntent.setType("text/plain");
                        startActivity(shareIntent);
                        break;

                    // ACTION_VIEW on the store URL opens this app's listing in whatever app
                    // handles that link.
                    case R.id.tvRateUS:
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
                        startActivity(i);
                        break;

                    case R.id.tvReminder:
                        i = new Intent(HomeActivity.this, NoticeBoardActivity.class);
                        startActivity(i);
                        break;

                    case R.id.tvLogout:
                        // The message set here is replaced by the next line, and the title by
                        // setTitle on the created dialog, so the user sees the logout question
                        // under the title "Logout!".
                        alertBuilder.setMessage("Welcome to Alert Dialog").setTitle("Alert Dialog");
                        alertBuilder.setMessage("Are you sure you want to logout!");
                        // setCancelable(false) means the back key and a tap outside do not dismiss
                        // the dialog; only Yes or No closes it.
                        alertBuilder.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // finish the current activity
                                HomeActivity.this.finish();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // cancel the dialog box
                                dialog.cancel();
                            }
                        });

                        // create() takes the builder's current message and buttons, so the dialog
                        // is built only after they have been set above.
                        AlertDialog alertDialog = alertBuilder.create();
                        // show alert dialog
                        // show the alert message
                        alertDialog.setTitle("Logout!");
                        alertDialog.show();
                }

                // Returning false tells NavigationView not to show the tapped item as selected;
                // this code does not close the drawer either.
                return false;
            }
        });


        // This icon is looked up here rather than with the other icons, but still before
        // setOnClickListener is called on it further down.
        noticeBoardIcon = findViewById(R.id.ivNoticeBoard);
        userNameText = findViewById(R.id.tvuserName);
        // Glide loads the image off the main thread, crops it to a circle and ties the request to
        // this activity's lifecycle; studentImageUrl was fixed when the object was built.
        Glide.with(HomeActivity.this).load(studentImageUrl).apply(RequestOptions.circleCropTransform()).into(profileImage);
        // Shows the name already held in AppConstants; when the profile request succeeds it
        // overwrites this text with the name it fetched.
        userNameText.setText(AppConstants.studentName);

        Log.e("Response HomeActivity","StudentImgUrl: "+AppConstants.studentImgUrl);
        Log.e("Response HomeActivity","studentName: "+AppConstants.studentName);
        // The toolbar back icon closes the screen at once, with none of the confirmation that
        // onBackPressed asks for.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // Same confirmation as the drawer's logout entry: Yes finishes only this activity and No
        // cancels the dialog.
        logOutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                alertBuilder.setMessage("Welcome to Alert Dialog").setTitle("Alert Dialog");
                alertBuilder.setMessage("Are you sure you want to logout!");
                alertBuilder.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finish the current activity
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel the dialog box
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alertBuilder.create();
                // show alert dialog
                // show the alert message
                alertDialog.setTitle("Logout!");
                alertDialog.show();
            }
        });

        // All section icons share this activity's onClick, which tells them apart by view id.
        noticeBoardIcon.setOnClickListener(this);
        timeTableIcon.setOnClickListener(this);
        libraryIcon.setOnClickListener(this);
        attendanceIcon.setOnClickListener(this);
        feesIcon.setOnClickListener(this);
        homeWorkIcon.setOnClickListener(this);
        examIcon.setOnClickListener(this);
        eventsIcon.setOnClickListener(this);
        holidayIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        youtubeIcon.setOnClickListener(this);

        // Shown before the requests start so that it covers the wait; the profile callbacks hide
        // it on success, on an empty body and on failure.
        loadingDialog.showProgress(HomeActivity.this);

        // The three loads are sent one after another without waiting, so their responses can
        // arrive in any order. Retrofit on Android delivers each callback on the main thread,
        // which is why the callbacks can set text views directly.
        loadStudentProfile();

        loadFeesSummary();

        loadTimeTable();



        // The drawer and toolbar are set up after the requests are sent, still inside onCreate, so
        // they are ready before the screen is shown.
        drawer = findViewById(R.id.drawerLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The same string is used for the open and close accessibility descriptions; syncState
        // draws the toggle icon to match the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.DashBoard,
                R.string.DashBoard);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();


        // This request authorizes through HomeAuthInterceptor; the response is handled by
        // SchoolAddressCallback.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new HomeAuthInterceptor(this)).build())
                .build();
        // The branch-details request passes the same token and LoginActivity.selectedCid as
        // arguments, and SchoolAddressCallback receives this activity so that it can act on the
        // screen.
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getBranchDetails("Bearer " + LoginActivity.token, LoginActivity.selectedCid)
                .enqueue(new SchoolAddressCallback(this));

    }

    /**
     * Builds a new client and Retrofit instance on each call, asks for the timetable of the
     * selected class for yearValue, and rebuilds the static timeTableEntries list from the
     * response.
     */
    public void loadTimeTable() {

        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The interceptor reads LoginActivity.token when the request is actually sent, not
                // when the client is built. header() replaces any Authorization value already on
                // the request, so this value is the one sent under that name.
                Request original = chain.request();
                Request request = original.newBuilder()
                        .header("Authorization", "Bearer " + LoginActivity.token)
                        .build();
                return chain.proceed(request);
            }
        })
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(httpClient)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Arguments are the bearer token, the institution id, LoginActivity.selectedCid and
        // yearValue, which is "0" as this class sets it.
        Call<List<TimetableEntry>> call = apiService.getTimeTable("Bearer " + LoginActivity.token, AppConstants.institutionId, LoginActivity.selectedCid, yearValue);

        call.enqueue(new Callback<List<TimetableEntry>>() {
            @Override
            public void onResponse(Call<List<TimetableEntry>> call, Response<List<TimetableEntry>> response) {

                Log.e("Response TimeTable", "Responce.Body: " + response.body());
                // The list is cleared before the body is checked, so a null body leaves it empty;
                // for example, five entries from an earlier load become zero.
                List<TimetableEntry> dataResponseModelList = response.body();

                if (timeTableEntries != null) {
                    timeTableEntries.clear();
                }

                if (response.body() != null) {
                    // Each received entry is copied field by field into a new TimetableEntry; a
                    // body of three entries gives a list of three, in the order the server sent
                    // them.
                    for (int i = 0; i < dataResponseModelList.size(); i++) {
                        String period = dataResponseModelList.get(i).period;
                        String startTime = dataResponseModelList.get(i).startTime;
                        String endTime = dataResponseModelList.get(i).endTime;
                        String subjectName = dataResponseModelList.get(i).subjectName;
                        String empName = dataResponseModelList.get(i).empName;
                        String dayWeek = dataResponseModelList.get(i).dayWeek;

                        Log.e("Response TimeTable", "Period: " + period);
                        Log.e("Response TimeTable", "StartTime: " + startTime);
                        Log.e("Response TimeTable", "EndTime: " + endTime);
                        Log.e("Response TimeTable", "SubjectName: " + subjectName);
                        Log.e("Response TimeTable", "EmpName: " + empName);
                        Log.e("Response TimeTable", "DayWeek: " + dayWeek);
                        Log.e("Response TimeTable", "Count: " + i);

                        Log.e("---------------------------", "----------------------- ");

                        timeTableEntries.add(new TimetableEntry(period, startTime, endTime, subjectName, empName,dayWeek));
                    }
                } else {
                    if (response.body() == null) {
                        // Null data handles here..
                        Log.e("Response TImeTableData ", "response.body() Data is null");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TimetableEntry>> call, Throwable e) {
                // Failure only logs the message, so timeTableEntries keeps whatever the last
                // successful response put there.
                Log.e("Response TimeTable Error", "Error: " + e.getMessage());
            }
        });
    }

    /**
     * Builds its own client, fetches the fee rows for the institution, shows the default year's
     * figures in the summary views, and adds the dues of every other year into previousDues.
     */
    public void loadFeesSummary() {
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .header("Authorization", "Bearer " + LoginActivity.token)
                        .build();
                return chain.proceed(request);
            }
        })
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(httpClient)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        // The request carries only the token and AppConstants.institutionId; the Authorization
        // header is also set by the interceptor above.
        Call<List<FeeSummary>> call = apiService.getFeeDetails("Bearer " + LoginActivity.token, AppConstants.institutionId);

        call.enqueue(new Callback<List<FeeSummary>>() {
            @Override
            public void onResponse(Call<List<FeeSummary>> call, Response<List<FeeSummary>> response) {

                List<FeeSummary> feesDatailsList = response.body();

                // A null or empty body only logs, so the fee views and previousDueText keep what
                // they showed before.
                if (feesDatailsList != null && feesDatailsList.size() != 0) {
                    for (int i = 0; i < feesDatailsList.size(); i++) {
                        // Concatenating with "" turns each field into text, and a null field
                        // becomes the string "null", which is why the checks below compare against
                        // "null" instead of testing for null.
                        String totalFees = feesDatailsList.get(i).totalFee + "";
                        String totalPaid = feesDatailsList.get(i).paid + "";
                        String totalDue = feesDatailsList.get(i).due + "";
                        String discount = feesDatailsList.get(i).discount + "";
                        String enrollId = feesDatailsList.get(i).enrollId + "";
                        String academicYear = feesDatailsList.get(i).academicYear + "";
                        String defaultYear = feesDatailsList.get(i).defaultYear + "";

                        Log.e("HomeActivit", "totalFees: " + totalFees);
                        Log.e("HomeActivit", "totalPaid: " + totalPaid);
                        Log.e("HomeActivit", "totalDue: " + totalDue);
                        Log.e("HomeActivit", "discount: " + discount);
                        Log.e("HomeActivit", "enrollId: " + enrollId);
                        Log.e("HomeActivit", "academicYear: " + academicYear);
                        Log.e("HomeActivit", "defaultYear: " + defaultYear);
                        Log.e("HomeActivit", "--------------------end----------------");

                        // Dues of the non-default academic years add up to the previous dues
                        if (defaultYear.equalsIgnoreCase("false") && !totalDue.equalsIgnoreCase("null")) {
                            Log.e("totalDue:", "totalDue(i) false(i): " + totalDue);
                            // parseDouble needs numeric text here; only the "null" text is
                            // filtered out before this call.
                            Double totalDueYearWise = Double.parseDouble(totalDue);
                            previousDues = previousDues + totalDueYearWise;
                            Log.e("previousYearDues:", "previousYearDue(i) false(i): " + previousDues);
                        }

                        // Only the exact string "true" selects the current year, while the false
                        // test above ignores case. If several rows are marked true, the last one
                        // in the list sets the views.
                        if (defaultYear.equals("true")) {

                            // The heading names the academic year of the default row.
                            academicYearText.setText("Fees Payments and Due Summary of " + academicYear);

                            if (!totalFees.equalsIgnoreCase("null")) {
                                totalFeesText.setText(totalFees);
                            } else {
                                // A missing figure is shown as "0.0" rather than the text "null";
                                // the three checks below follow the same rule.
                                totalFeesText.setText("0.0");
                            }

                            if (!totalPaid.equalsIgnoreCase("null")) {
                                totalPaidText.setText(totalPaid);
                            } else {
                                totalPaidText.setText("0.0");
                            }

                            if (!totalDue.equalsIgnoreCase("null")) {
                                totalDueText.setText(totalDue);
                            } else {
                                totalDueText.setText("0.0");
                            }
                            if (!discount.equalsIgnoreCase("null")) {
                                totalDiscountText.setText(discount);
                            } else {
                                totalDiscountText.setText("0.0");
                            }
                        } else {
                            Log.e("Response", "Error Default value is not true");
                        }
                    }
                    // Set once after the loop, so when no earlier year has dues the view shows
                    // "0.0", the starting value turned into text.
                    previousDueText.setText(previousDues + "");
                    Log.e("previousYearDues:", "previousYearDue false: " + previousDues);

                } else {
                    Log.e("getFessDetailsApi():", "feesDatailsList.size(): " + (feesDatailsList != null ? feesDatailsList.size() : 0));
                }
            }

            @Override
            public void onFailure(Call<List<FeeSummary>> call, Throwable throwable) {
                Log.e("Response HomeActivity", "Error Message1" + throwable.getMessage());
            }
        });

    }

    /**
     * Fetches the student's records, copies every field of each record into static AppConstants
     * fields, fills the profile text views, and hides the progress dialog that onCreate showed.
     */
    public void loadStudentProfile() {
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .header("Authorization", "Bearer " + LoginActivity.token)
                        .build();
                return chain.proceed(request);
            }
        })
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(httpClient)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The request sends the token and AppConstants.institutionId; the Authorization header is
        // set again by the interceptor.
        Call<List<StudentRecord>> call = apiService.getStudentDetails("Bearer " + LoginActivity.token, AppConstants.institutionId);

        call.enqueue(new Callback<List<StudentRecord>>() {
            @Override
            public void onResponse(Call<List<StudentRecord>> call, Response<List<StudentRecord>> response) {

                List<StudentRecord> studentDataList = response.body();

                if (studentDataList != null && studentDataList.size() != 0) {
                    // Each record overwrites every AppConstants field and view, so with several
                    // records the last one in the list is what other screens and this one end up
                    // showing.
                    for (int i = 0; i < studentDataList.size(); i++) {
                        AppConstants.studentName = studentDataList.get(i).studentName;
                        AppConstants.fatherName = studentDataList.get(i).fatherName;
                        AppConstants.fatherMobileNo = studentDataList.get(i).fatherMobile;
                        AppConstants.fatherOccupation = studentDataList.get(i).fatherOccupation;
                        AppConstants.motherName = studentDataList.get(i).motherName;
                        AppConstants.motherMobileNo = studentDataList.get(i).motherMobile;
                        AppConstants.motherOccupation = studentDataList.get(i).motherOccupation;
                        AppConstants.studentDob = studentDataList.get(i).dateOfBirth;
                        AppConstants.gender = studentDataList.get(i).gender;
                        AppConstants.course = studentDataList.get(i).course;
                        AppConstants.medium = studentDataList.get(i).medium;
                        AppConstants.section = studentDataList.get(i).section;
                        AppConstants.studentId = studentDataList.get(i).studentId;
                        AppConstants.rollNo = studentDataList.get(i).rollNo;
                        AppConstants.mobile = studentDataList.get(i).mobile;
                        AppConstants.email = studentDataList.get(i).email;
                        AppConstants.admissionNo = studentDataList.get(i).joiningAdmissionNo;
                        AppConstants.admissionDate = studentDataList.get(i).joiningAdmissionDate;
                        AppConstants.aadharNumber = studentDataList.get(i).ssnUid;
                        AppConstants.bloodGroup = studentDataList.get(i).bloodGroup;
                        AppConstants.studentAddress = studentDataList.get(i).address;

                        // profileStudentId takes the same studentId value as
                        // AppConstants.studentId.
                        AppConstants.profileStudentId = studentDataList.get(i).studentId;
                        AppConstants.accountNumber = studentDataList.get(i).bankAccountNumber;
                        AppConstants.religion = studentDataList.get(i).religion;
                        AppConstants.caste = studentDataList.get(i).caste;
                        AppConstants.guardianName = studentDataList.get(i).guardianName;
                        AppConstants.guardianOccupation = studentDataList.get(i).guardianOccupation;
                        AppConstants.bankName = studentDataList.get(i).bankName;
                        AppConstants.branchName = studentDataList.get(i).branchName;
                        AppConstants.guardianMobileNo = studentDataList.get(i).guardianMobileNo;
                        AppConstants.accountName = studentDataList.get(i).bankAccountName;
                        AppConstants.ifscCode = studentDataList.get(i).ifscCode;
                        AppConstants.motherTongue = studentDataList.get(i).motherTongueName;
                        AppConstants.identityMark1 = studentDataList.get(i).identityMark1;
                        AppConstants.identityMark2 = studentDataList.get(i).identityMark2;
                        Log.e("getStudentProfileDataApi", "StudentName: " + AppConstants.studentName);
                        Log.e("getStudentProfileDataApi", "FatherName: " + AppConstants.fatherName);
                        Log.e("getStudentProfileDataApi", "FatherMobileNo: " + AppConstants.fatherMobileNo);
                        Log.e("getStudentProfileDataApi", "FatherOccupation: " + AppConstants.fatherOccupation);
                        Log.e("getStudentProfileDataApi", "MotherName: " + AppConstants.motherName);
                        Log.e("getStudentProfileDataApi", "MotherMobileNo: " + AppConstants.motherMobileNo);
                        Log.e("getStudentProfileDataApi", "MotherOccupation: " + AppConstants.motherOccupation);
                        Log.e("getStudentProfileDataApi", "StudentDOB: " + AppConstants.studentDob);
                        Log.e("getStudentProfileDataApi", "Gender: " + AppConstants.gender);
                        Log.e("getStudentProfileDataApi", "Course: " + AppConstants.course);
                        Log.e("getStudentProfileDataApi", "Medium: " + AppConstants.medium);
                        Log.e("getStudentProfileDataApi", "Section: " + AppConstants.section);
                        Log.e("getStudentProfileDataApi", "StudentID: " + AppConstants.studentId);
                        Log.e("getStudentProfileDataApi", "RollNo: " + AppConstants.rollNo);
                        Log.e("getStudentProfileDataApi", "Mobile: " + AppConstants.mobile);
                        Log.e("getStudentProfileDataApi", "Email: " + AppConstants.email);
                        Log.e("getStudentProfileDataApi", "StudentJoiningAdmisionNo: " + AppConstants.admissionNo);
                        Log.e("getStudentProfileDataApi", "StudentJoiningAdmisionDate: " + AppConstants.admissionDate);
                        Log.e("getStudentProfileDataApi", "AadharNumber: " + AppConstants.aadharNumber);
                        Log.e("getStudentProfileDataApi", "Bloodgroup: " + AppConstants.bloodGroup);
                        Log.e("getStudentProfileDataApi", "StudentAddress: " + AppConstants.studentAddress);
                        Log.e("getStudentProfileDataApi", "bankName: " + AppConstants.bankName);
                        Log.e("getStudentProfileDataApi", "branchName: " + AppConstants.branchName);

                        // Concatenation turns a null field into the text "null", so a missing
                        // value shows as, for example, "Roll No : null"; course and medium get a
                        // trailing comma so the three class details read as one line.
                        userNameText.setText("" + AppConstants.studentName);
                        courseText.setText(AppConstants.course+",");
                        mediumText.setText(""+AppConstants.medium+",");
                        sectionText.setText(""+AppConstants.section);
                        rollNoText.setText("Roll No : " + AppConstants.rollNo+"");
                        genderText.setText("Sex : " + AppConstants.gender);
                        mobileText.setText("Mobile No : " + AppConstants.mobile);
                        studentIdText.setText("Student Id : " + AppConstants.studentId);
                        admissionNoText.setText("Admission No : " + AppConstants.admissionNo);
                    }
                    // Hidden after the loop and again in the empty and failure branches, so the
                    // dialog closes whatever the profile request returns.
                    loadingDialog.hideProgress();
                } else {
                    loadingDialog.hideProgress();
                    Log.e("student Data List", "studentDataList : 0");
                }
            }

            @Override
            public void onFailure(Call<List<StudentRecord>> call, Throwable e) {

                // Only a failed call shows a toast; an empty list is just logged.
                Toast.makeText(HomeActivity.this,"Oops Something Went Wrong!",Toast.LENGTH_SHORT).show();
                loadingDialog.hideProgress();
            }
        });

    }





    /**
     * super.onBackPressed() is not called, so the back key never closes the screen directly; only
     * Yes in this dialog finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // set the message to display
        alertBuilder.setMessage("Welcome to Alert Dialog").setTitle("Alert Dialog");
        alertBuilder.setMessage("Are you sure you want to Exit!");

        // set the positive button which is visible
        // to the user along with the action
        alertBuilder.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // finish the current activity
                HomeActivity.this.finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // cancel the dialog box
                dialog.cancel();
            }
        });
        // create dialog box
        AlertDialog alertDialog = alertBuilder.create();
        // show alert dialog
        // show the alert message
        alertDialog.setTitle("Logout!");
        alertDialog.show();

    }



    /**
     * Inflates the drawer's menu into the toolbar's options menu and then hides all eight items it
     * looks up, so none of those entries appear in the overflow. The NavigationView keeps its own
     * menu, so the drawer still shows them, and returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.drawer_menu, menu);

        final MenuItem fess = menu.findItem(R.id.tvFeesDetails);
        final MenuItem reminder = menu.findItem(R.id.tvReminder);
        final MenuItem contactUs = menu.findItem(R.id.tvContactUs);
        final MenuItem logout = menu.findItem(R.id.tvLogout);
        final MenuItem exameTimeTable = menu.findItem(R.id.tvExameTimeTable);
        final MenuItem shareApp = menu.findItem(R.id.tvShareApp);
        final MenuItem changePassword = menu.findItem(R.id.tvChangePassword);
        final MenuItem rateUs = menu.findItem(R.id.tvRateUS);
        fess.setVisible(false);
        reminder.setVisible(false);
        contactUs.setVisible(false);
        logout.setVisible(false);
        exameTimeTable.setVisible(false);
        shareApp.setVisible(false);
        changePassword.setVisible(false);
        rateUs.setVisible(false);


        return true;
    }

    /**
     * Each section icon is disabled before its screen starts, so a second tap cannot open another
     * copy; onResume enables the nine section icons again. The Facebook and YouTube icons are
     * never disabled, so repeated taps on them each start their screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivNoticeBoard:
                noticeBoardIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), NoticeBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.ivTimeTable:
                timeTableIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), TimeTableActivity.class);
                startActivity(intent);
                break;
            case R.id.ivLibrary:
                libraryIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), LibraryActivity.class);
                startActivity(intent);
                break;
            case R.id.ivAttaindance:
                attendanceIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), AttendanceActivity.class);
                startActivity(intent);
                break;
            case R.id.ivFees:
                feesIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), FeesDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.ivHomeWork:
                homeWorkIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), HomeWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.ivExam:
                examIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), ExaminationActivity.class);
                startActivity(intent);
                break;
            case R.id.ivEvents:
                eventsIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), EventsActivity.class);
                startActivity(intent);
                break;
            case R.id.ivHoliday:
                holidayIcon.setEnabled(false);
                intent = new Intent(getApplicationContext(), HolidayActivity.class);
                startActivity(intent);
                break;
            case R.id.ivFaceBook:
                startActivity(new Intent(getApplicationContext(), FaceBookActivity.class));
                break;
            case R.id.ivYoutube:
                startActivity(new Intent(getApplicationContext(), YouTubeActivity.class));
                break;

        }
    }

    /**
     * Runs after onCreate as well as when returning from a section screen; it finds the same nine
     * icons again and enables them, undoing the setEnabled(false) that onClick applied before
     * launching.
     */
    @Override
    public void onResume() {
        super.onResume();
        noticeBoardIcon = findViewById(R.id.ivNoticeBoard);
        noticeBoardIcon.setEnabled(true);
        timeTableIcon = findViewById(R.id.ivTimeTable);
        timeTableIcon.setEnabled(true);
        libraryIcon = findViewById(R.id.ivLibrary);
        libraryIcon.setEnabled(true);
        attendanceIcon = findViewById(R.id.ivAttaindance);
        attendanceIcon.setEnabled(true);
        feesIcon = findViewById(R.id.ivFees);
        feesIcon.setEnabled(true);
        homeWorkIcon = findViewById(R.id.ivHomeWork);
        homeWorkIcon.setEnabled(true);
        examIcon = findViewById(R.id.ivExam);
        examIcon.setEnabled(true);
        eventsIcon = findViewById(R.id.ivEvents);
        eventsIcon.setEnabled(true);
        holidayIcon = findViewById(R.id.ivHoliday);
        holidayIcon.setEnabled(true);

    }
}
