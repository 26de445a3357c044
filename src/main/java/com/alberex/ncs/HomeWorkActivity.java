/*
 * Shows a month calendar and, below it, the homework due today, fetched one month at a time from
 * the school server. Calendar setup fetches the current month once. Tapping a date stores it in
 * AppConstants.monthCompleteDate, opens HomeworkDetailsActivity for that date and refetches that
 * date's month. Moving to a month whose passed day is before today also refetches. Each response
 * replaces the shared AppConstants.homeworkdataList, which HomeworkDetailsActivity reads directly;
 * the list under the calendar is then rebuilt from entries dated today and shown only while the
 * stored date is today.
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
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.school.AppConstants;
import app.school.Homework;
import app.school.ProgressDialogHelper;
import app.network.ApiService;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Android creates activities by reflection, which needs the public no-argument constructor; all
 * view fields stay null until onCreate binds them.
 */
public class HomeWorkActivity extends AppCompatActivity {

    public MaterialCalendarView cvCalender;

    /**
     * Holds the entries of the last response whose homeworkDate equals today's yyyy-MM-dd string.
     * The same list object backs each HomeWorkAdapter created in the callback, so clearing it also
     * empties the adapter that is already attached.
     */
    public ArrayList<Homework> dateHomeWorks =new ArrayList<>();
    /**
     * Created once in onCreate and reused on every logout tap. Each tap sets the title, message
     * and buttons again before building a new dialog, so later setters overwrite earlier ones.
     */
    public AlertDialog.Builder logoutdialogBuilder;
    public ImageView ivLogout,ivBackIcon;
    public TextView tvNoHomeWork;
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();
    public RecyclerView rvHomeWork;
    public LinearLayout llClick;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        rvHomeWork = findViewById(R.id.rvHomeWork);
        tvNoHomeWork = findViewById(R.id.tvNoHomeWork);
        ivLogout=findViewById(R.id.ivLogOut);
        ivBackIcon=findViewById(R.id.ivBackIcon);
        llClick=findViewById(R.id.llClick);
        ivBackIcon.setClickable(true);
        llClick.setClickable(true);

        cvCalender = findViewById(R.id.cvCalender);

        ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The llClick container closes the screen in the same way as the back icon.
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        logoutdialogBuilder = new AlertDialog.Builder(this);
        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This message is replaced by the second setMessage below, so only the logout
                // question appears.
                logoutdialogBuilder.setMessage("Welcome to Alert Dialog");
                logoutdialogBuilder.setTitle("Alert Dialog");
                logoutdialogBuilder.setMessage("Are you sure you want to logout!");
                logoutdialogBuilder.setCancelable(false);
                logoutdialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(HomeWorkActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, including
                        // this one and any open details screen, so Back from the login screen
                        // cannot return here.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                });
                logoutdialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = logoutdialogBuilder.create();
                // Setting the title on the built dialog replaces the "Alert Dialog" title given to
                // the builder.
                alertDialog.setTitle("Logout1");
                alertDialog.show();
            }
        });
        // The loader shown here is hidden again inside setupCalendar before its first fetch
        // starts.
        loader.showProgress(this);
        setupCalendar();
    }

    /**
     * Binds a list of Homework to rows of recyclerview_homework, showing subject, homework text
     * and date; the Context argument is not kept. The list is held by reference, so changes to it
     * appear only after a notify call, such as the one in runLayoutAnimation.
     */
    public class HomeWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Homework> items;

        public class HomeWorkViewHolder extends RecyclerView.ViewHolder {

            public TextView tvSubject,tvHomeWork,tvHomeWorkDate;

            public HomeWorkViewHolder(View view) {
                super(view);
                tvSubject =  view.findViewById(R.id.tvSubject);
                tvHomeWork =  view.findViewById(R.id.tvHomeWork);
                tvHomeWorkDate =  view.findViewById(R.id.tvHomeWorkDate);
            }
        }

        public HomeWorkAdapter(Context context, List<Homework> items){
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_homework, viewGroup, false);
            return new HomeWorkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates HomeWorkViewHolder.
            HomeWorkViewHolder holder = (HomeWorkViewHolder) viewHolder;
            Homework homeWorkTemp = items.get(position);
            String tempSubject = homeWorkTemp.subject;
            String tempHomeWork = homeWorkTemp.homework;
            String tempHomeworkdate = homeWorkTemp.homeworkDate;

            Log.e("HomeWorkAdapter"," Recyclerview subject: "+tempSubject);
            Log.e("HomeWorkAdapter"," Recyclerview homework: "+tempHomeWork);
            Log.e("HomeWorkAdapter"," Recyclerview HomeworkDate: "+tempHomeworkdate);

            holder.tvSubject.setText(tempSubject);
            holder.tvHomeWork.setText(tempHomeWork);
            holder.tvHomeWorkDate.setText(tempHomeworkdate);
        }

        @Override
        public int getItemCount() {
           return items.size();
        }
    }

    /**
     * Loads homework for the month named by monthDate, in the form "Y/M/0", e.g. "Y/3/0". A new
     * client and service are built on every call. The callback replaces the shared
     * AppConstants.homeworkdataList and refreshes the visible list.
     */
    public final void getHomeWorkData(String monthDate)
    {
        Log.e("HomeWorkActivity", "getHomeWorkData date: " + monthDate);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The interceptor reads LoginActivity.token each time a request is sent, not when the
        // client is built, and adds it as a Bearer Authorization header.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization","Bearer " + LoginActivity.token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        Retrofit.Builder retrofit = new Retrofit.Builder().client(clientBuilder.build()).baseUrl(AppConstants.serverUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();

        ApiService service = retrofit.addConverterFactory(converterFactory).build().create(ApiService.class);
        // The token is also passed as an argument to getHomeWork, together with
        // AppConstants.institutionId and the month string such as "Y/3/0".
        Call<List<Homework>> homeWorkCall = service.getHomeWork("Bearer " + LoginActivity.token,AppConstants.institutionId, monthDate);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, which the view updates below rely on.
        homeWorkCall.enqueue(new Callback<List<Homework>>() {
            @Override
            public void onResponse(Call<List<Homework>> call, Response<List<Homework>> response) {

                List<Homework> homeWorkList = response.body();
                // Retrofit gives a null body for a non-2xx status. That case goes to onFailure, so
                // the loader is hidden and the toast shown; the status text in the Throwable is
                // not displayed.
                if (homeWorkList == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e("HomeWorkActivity","homeWorkList: "+homeWorkList.size());
                // The shared list is emptied in place rather than replaced, so
                // HomeworkDetailsActivity, which holds the same object, sees the new contents.
                if(AppConstants.homeworkdataList!=null)
                {
                    AppConstants.homeworkdataList.clear();
                }
                Log.e("HomeWorkActivity","StaticVariables.homeworkdataList Size before : "+AppConstants.homeworkdataList.size());
                 // An empty response leaves the shared list empty and takes the final else branch,
                 // which hides the list under the calendar.
                 if(homeWorkList.size()!=0)
                 {
                     for (int i = 0; i <homeWorkList.size() ; i++)
                     {

                         String tempSubject = homeWorkList.get(i).subject;
                         String tempHomeWork = homeWorkList.get(i).homework;
                         String tempHomeworkdate = homeWorkList.get(i).homeworkDate;

                         Log.e("HomeWorkActivity", "Subject: " + tempSubject);
                         Log.e("HomeWorkActivity", "HomeWork: " + tempHomeWork);
                         Log.e("HomeWorkActivity", "HomeworkDate: " + tempHomeworkdate);

                         // Each entry is copied into a new Homework, so the shared list holds its
                         // own objects rather than the response's.
                         AppConstants.homeworkdataList.add(new Homework(tempSubject,tempHomeWork,tempHomeworkdate));
                     }
                     Log.e("HomeWorkActivity","StaticVariables.homeworkdataList Size after : "+AppConstants.homeworkdataList.size());

                     CalendarDay today = new CalendarDay();
                     String day = "" + today.getDate();

                     // Date.toString uses the layout "EEE MMM dd HH:mm:ss zzz yyyy", so characters
                     // 8 and 9 are the zero-padded day of month. This value feeds only the logged
                     // completeDate.
                     String currentDate=day.substring(8,10);//04 ,05,06 etc

                     SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                     String formattedDate = format.format(today.getDate());

                     // An empty stored date, as setupCalendar leaves it, is taken as today, so the
                     // first load after the calendar opens shows today's homework.
                     if(AppConstants.monthCompleteDate.equalsIgnoreCase("")){
                         AppConstants.monthCompleteDate = formattedDate;
                     }


                     // MM, year and completeDate are only written to the log; nothing below reads
                     // them.
                     String MM = "0" + (today.getMonth() + 1);
                     String year = "" + today.getYear();

                     String completeDate = year + "-" + MM + "-"+currentDate;
                     Log.e("completeDate","completeDate completeDate: " + completeDate);
                     Log.e("completeDate","completeDate completeDate: " + MM);
                     Log.e("completeDate","dates dates: " + day);
                     Log.e("completeDate","monthCompleteDate monthCompleteDate: " + formattedDate);

                     dateHomeWorks.clear();

                     // Keeps only entries whose date string equals today's yyyy-MM-dd, ignoring
                     // case. Homework for other days of the month stays in the shared list but not
                     // in dateHomeWorks.
                     for (int i = 0; i <AppConstants.homeworkdataList.size() ; i++) {

                         if (formattedDate.equalsIgnoreCase(AppConstants.homeworkdataList.get(i).homeworkDate)) {

                             Log.e("For Loop","monthCompleteDate monthCompleteDate: " + formattedDate);

                             Log.e("HomeWorkActivity", "HomeworkDate currentDate: " + AppConstants.homeworkdataList.get(i).homeworkDate);


                             String tempSubject = AppConstants.homeworkdataList.get(i).subject;
                             String tempHomeWork = AppConstants.homeworkdataList.get(i).homework;
                             String tempHomeworkdate = AppConstants.homeworkdataList.get(i).homeworkDate;

                             Log.e("HomeWorkActivity", "Subject currentDate: " + tempSubject);
                             Log.e("HomeWorkActivity", "HomeWork currentDate: " + tempHomeWork);
                             Log.e("HomeWorkActivity", "HomeworkDate currentDate: " + tempHomeworkdate);

                             dateHomeWorks.add(new Homework(tempSubject, tempHomeWork, tempHomeworkdate));
                         }
                     }

                     // Today's date is formatted again and compared with the stored date. The list
                     // is shown only while the selected date is today; after a tap on another day
                     // it is hidden, although dateHomeWorks still holds today's entries.
                     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                     Date date = Calendar.getInstance().getTime();
                     String formattedDate1 = sdf.format(date);
                     Log.e("HomeWorkActivity"," cvCalender.getCurrentDate() : "+formattedDate1);
                     if(formattedDate1.equalsIgnoreCase(AppConstants.monthCompleteDate))
                     {
                         Log.e("HomeWorkActivity","formattedDate monthCompleteDate: TRUE TRUE ");
                         Log.e("HomeWorkActivity","formattedDate  "+formattedDate1);
                         Log.e("HomeWorkActivity"," monthCompleteDate:  "+formattedDate);
                         Log.e("HomeWorkActivity"," StaticVariables.monthCompleteDate:  "+AppConstants.monthCompleteDate);

                         // A new layout manager and adapter are set on every response.
                         // runLayoutAnimation below requires the adapter to be attached already.
                         rvHomeWork.setVisibility(View.VISIBLE);
                         rvHomeWork.setHasFixedSize(true);
                         rvHomeWork.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                         HomeWorkAdapter adapter = new HomeWorkAdapter(getApplicationContext(), dateHomeWorks);
                         rvHomeWork.setAdapter(adapter);

                         runLayoutAnimation(rvHomeWork);

                            // tvNoHomeWork is hidden even when dateHomeWorks is empty, so a day
                            // without homework shows neither rows nor the no-homework text.
                            tvNoHomeWork.setVisibility(View.GONE);

                            if(dateHomeWorks.size()==0){
                                loader.hideProgress();
                            }
                            loader.hideProgress();
                            Log.e("HomeWorkActivity","HomeworkDate currentDateHomeworkList: "+dateHomeWorks.size());
                     }
                     else {
                         loader.hideProgress();
                         rvHomeWork.setVisibility(View.GONE);
                         Log.e("HomeWorkActivity","formattedDate is not equla to monthCompleteDate!");
                         Log.e("HomeWorkActivity","formattedDate monthCompleteDate: FALSE FALSE ");
                         Log.e("HomeWorkActivity","FALSE FALSE formattedDate : "+formattedDate1);
                         Log.e("HomeWorkActivity"," FALSE FALSE monthCompleteDate:  "+formattedDate);
                         Log.e("HomeWorkActivity"," FALSE FALSE StaticVariables.monthCompleteDate:  "+AppConstants.monthCompleteDate);
                     }
                 } else{loader.hideProgress();
                     rvHomeWork.setVisibility(View.GONE);
                     Log.e("HomeWorkActivity","StaticVariables.homeworkdataList.size() : "+AppConstants.homeworkdataList.size());                 }



                 }

            @Override
            public void onFailure(Call<List<Homework>> call, Throwable t) {
                // Reached for network errors, conversion errors and the null-body case above. The
                // shared list and the visible rows keep their earlier contents.
                loader.hideProgress();
                Toast.makeText(HomeWorkActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The constructor does nothing; all views are bound in onCreate.
     */
    public HomeWorkActivity(){
    }




    /**
     * Called once from onCreate after cvCalender is bound. It configures the calendar, starts the
     * current month's fetch and registers the date and month listeners.
     */
    public void setupCalendar(){

        // Single selection keeps exactly one chosen date, which is stored in
        // AppConstants.monthCompleteDate on each tap.
        cvCalender.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        cvCalender.setSelectedDate(CalendarDay.today());
        // Resetting the stored date to empty lets the first response fill it with today's date.
        AppConstants.monthCompleteDate = "";
        cvCalender.setSelectionColor(Color.parseColor("#8B96F1"));

        Log.e("getCalenderDate","CalendarDay.today()");
        // This hides the loader that onCreate just showed, so the first fetch below runs without a
        // progress dialog; its callback still calls hideProgress.
        loader.hideProgress();

        CalendarDay calendar = new CalendarDay();
        // The +1 turns the zero-based month into 1 to 12. The month is not zero-padded, so March
        // gives "Y/3/0".
        String month = "" + (calendar.getMonth() + 1);
        String year = "" + calendar.getYear();
        String MonthDate=year+"/"+month+"/"+"0";
        Log.e("HomeWorkActivity", "month: " +month);
        Log.e("HomeWorkActivity", "year: " +year);
        getHomeWorkData(MonthDate);

        // Fires on each tap. The stored date becomes the tapped day in yyyy-MM-dd form, which both
        // the details screen and the next onResponse compare against.
        cvCalender.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected( MaterialCalendarView widget,  CalendarDay date,  boolean selected) {


                Log.e("HomeWorkActivity","------------CLICK ON ((DATE)) CHANGE LISTENER-------------- ");
                 // day, month and year are used only in log lines and to build MonthDate.
                 String day= (""+date.getDate()).substring(8,10);

                int monthNumber = date.getMonth()+1;
                String month = "" + monthNumber;
                String year = "" + date.getYear();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                AppConstants.monthCompleteDate = format.format(date.getDate());

                String completeDate = year +"-"+ month + "-" + day;
                String MonthDate = year +"/"+ month + "/" + "0";
                Log.e("HomeWorkActivity", "dates: " +day);
                Log.e("HomeWorkActivity", "month: " +monthNumber);
                Log.e("HomeWorkActivity", "year: " + year);
                Log.e("HomeWorkActivity", "completeDate: " + completeDate);
                Log.e("HomeWorkActivity", "cvCalender monthCompleteDate: " + AppConstants.monthCompleteDate);
                Log.e("HomeWorkActivity", "MonthDate: " + MonthDate);

                Log.e("HomeWorkActivity", "StaticVariables.homeworkdataList Size : " + AppConstants.homeworkdataList.size());
                // The details screen starts before the month fetch below, and it filters the
                // shared list in its onCreate. It therefore sees the last completed response,
                // which may belong to a different month than the tapped day.
                Intent intent = new Intent(HomeWorkActivity.this, HomeworkDetailsActivity.class);
                intent.putExtra("Date",AppConstants.monthCompleteDate);
                startActivity(intent);

                // After this response, the list under the calendar stays hidden unless the tapped
                // day is today, because onResponse compares the stored date with today.
                getHomeWorkData(MonthDate);


             }
        });

        // Runs when the visible month changes. The loader shown here is hidden by the fetch
        // callback or by the else branch.
        cvCalender.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
             public void onMonthChanged( MaterialCalendarView widget,  CalendarDay date) {

                Log.e("HomeWorkActivity","------------CLICK ON MONTH CHANGE LISTENER-------------- ");
                loader.showProgress(HomeWorkActivity.this);
                String day= (""+date.getDate()).substring(8,10);
                 String month = "" + (date.getMonth() + 1);
                String year = "" + date.getYear();
                String completeDate = year + "-" + month + "-" + day;
                String MonthDate = year + "/" + month + "/" + "0";

                Log.e("HomeWorkActivity", "MONTH completeDate: " + completeDate);
                Log.e("HomeWorkActivity", "MONTH MonthDate: " + MonthDate );
                  tvNoHomeWork.setVisibility(View.GONE);

                try {
                    // Today is formatted and parsed back, both in the default locale, which gives
                    // midnight of today. Only months whose passed day lies strictly before that
                    // are fetched; later ones just hide the loader.
                    String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                    if(date.isBefore(CalendarDay.from(new SimpleDateFormat("yyyy-MM-dd").parse(currentDate))))
                    {
                        tvNoHomeWork.setVisibility(View.GONE);
                        getHomeWorkData(MonthDate);
                    }
                    else{
                        Log.e("HomeWorkActivity","----------MONTH API not calling After current month----------");
                        loader.hideProgress();
                        tvNoHomeWork.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * The RecyclerView must already have an adapter, since getAdapter() is dereferenced.
     * notifyDataSetChanged forces a full rebind so that scheduleLayoutAnimation plays the
     * fall-down animation over every current row.
     */
    public final void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

}
