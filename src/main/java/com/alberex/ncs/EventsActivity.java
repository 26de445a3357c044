/*
 * Shows a school's scheduled events for a chosen month and year, fetched from the server with the
 * login token. onCreate wires the back and logout controls, shows the progress dialog and requests
 * the default academic year through getDefaultYearApi, whose result goes to EventsYearCallback.
 * setupSpinners fills the year and month spinners. Each spinner selection rebuilds eventsDate as
 * the first day of the chosen month and calls getEventApiData, which replaces eventsList and binds
 * it to an EventsAdapter or shows the empty-state text. eventsList, eventsDate and the selected
 * month and year are shared between the spinner listeners and the response handler.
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
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import app.school.EventsAuthInterceptor;
import app.school.EventsYearCallback;
import app.school.SchedulerEvent;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventsActivity extends AppCompatActivity {

    /**
     * Request date in yyyy-MM-dd form; the spinner listeners overwrite it with the first day of
     * the selected month before each call to getEventApiData.
     */
    public String eventsDate = "2019-10-03";
    /**
     * Read from LoginActivity.selectedCid once, when this activity instance is created; a later
     * change to that static field is not seen here.
     */
    public String cid = LoginActivity.selectedCid;

    public LinearLayout backLayout;
    public ImageView ivLogOut, ivBackIcon;
    public Spinner monthSpinner, yearSpinner;

    /**
     * Month labels in calendar order; the month listener turns position i into month number i + 1,
     * so "Mar" at position 2 becomes "03" in the request date.
     */
    public String monthNames[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Last labels read from the spinners; selectedYear goes into eventsDate, while selectedMonth
     * is only logged.
     */
    public String selectedMonth = "", selectedYear = "";
    /**
     * One-based month number used to build eventsDate; it stays 0 until the month spinner reports
     * a selection.
     */
    public int selectedMonthIndex = 0;

    public RecyclerView eventsRecyclerView;
    /**
     * Holds the events last returned by the server; the response handler points this at the
     * response body, and the month listener clears it before a new request.
     */
    public List<SchedulerEvent> eventsList = new ArrayList<>();
    public ProgressBar pgBar;

    /**
     * Shared progress helper, shown in onCreate and hidden on both the empty and non-empty
     * outcomes of getEventApiData as well as on failure.
     */
    public ProgressDialogHelper loadingHelper = ProgressDialogHelper.getInstance();

    /**
     * Created once in onCreate and reused by each logout click, so each click reconfigures the
     * same builder before creating a new dialog.
     */
    public AlertDialog.Builder alertDialogBuilder;
    public TextView emptyTextView;

    /**
     * Receiving Api Data
     */
    public final void getEventApiData(String cid, String eventsDate) {

        // Builds a fresh OkHttp client and Retrofit service on each call, then fetches the events
        // for cid on eventsDate asynchronously; the callback later updates the list, the progress
        // dialog and the empty-state text.
        Log.e("getEventApiData", "CID: " + cid);
        Log.e("getEventApiData", "eventsDate: " + eventsDate);

        /**
         * Added Token Header
         */
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        /**
         * Add your Token
         */
        httpClient.addInterceptor(new Interceptor() {
            // Adds an Authorization header carrying LoginActivity.token to every request sent
            // through this client; the token is read when each request runs, not when the client
            // is built.
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        /**
         * Handel the Api Response
         */
        ApiService apiService = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        // The token is also passed to getScheduler as an argument; Retrofit on Android delivers
        // onResponse or onFailure on the main thread, so the views can be touched there.
        apiService.getScheduler("Bearer " + LoginActivity.token, cid, eventsDate).enqueue(new Callback<List<SchedulerEvent>>() {

            @Override
            public void onResponse(@NonNull Call<List<SchedulerEvent>> call, @NonNull Response<List<SchedulerEvent>> response) {

                // Retrofit leaves body() null for non-2xx responses, so those go through the same
                // failure path; a 401, for example, produces the message "HTTP 401".
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // Clearing first empties the list object that an existing adapter may still
                // reference; the assignment then points eventsList at the new response list.
                eventsList.clear();
                eventsList = response.body();
                if (eventsList.size() != 0) {

                    Log.e("getEventApiData", "response.body() eventsList: " + eventsList.size());
                    // Each pass logs one event's four fields, then binds the full eventsList to a
                    // new EventsAdapter, animates it and hides the progress and empty text, so
                    // after the loop the view shows all events.
                    for (int i = 0; i < eventsList.size(); i++) {
                        String SchedulerType = eventsList.get(i).schedulerType;
                        String SchedulerDate = eventsList.get(i).schedulerDate;
                        String SchedulerTitle = eventsList.get(i).schedulerTitle;
                        String SchedulerDetails = eventsList.get(i).schedulerDetails;

                        Log.e("EventsActivity", "SchedulerType: " + SchedulerType);
                        Log.e("EventsActivity", "SchedulerDate: " + SchedulerDate);
                        Log.e("EventsActivity", "SchedulerTitle: " + SchedulerTitle);
                        Log.e("EventsActivity", "SchedulerDetails: " + SchedulerDetails);
                        Log.e("EventsActivity", "-----------------------");

                        eventsRecyclerView.setVisibility(View.VISIBLE);
                        eventsRecyclerView.setHasFixedSize(true);
                        // The layout manager and adapter get the application context; row views
                        // are inflated from the parent's context in onCreateViewHolder.
                        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        EventsAdapter eventsAdapter = new EventsAdapter(getApplicationContext(), eventsList);
                        eventsRecyclerView.setAdapter(eventsAdapter);
                        // Relies on the adapter set just above, since animateRecyclerView
                        // dereferences getAdapter().
                        animateRecyclerView(eventsRecyclerView);
                        loadingHelper.hideProgress();
                        emptyTextView.setVisibility(View.GONE);
                    }
                } else {

                    // Zero events: the list is hidden and emptyTextView shown in its place.
                    eventsRecyclerView.setVisibility(View.GONE);
                    loadingHelper.hideProgress();
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SchedulerEvent>> call, @NonNull Throwable t) {
                // Handles network or conversion errors and the null-body case forwarded from
                // onResponse; the list view is left as it was.
                loadingHelper.hideProgress();
                Toast.makeText(EventsActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views and wires navigation and logout, then shows the progress dialog and
        // requests the default academic year.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        monthSpinner = findViewById(R.id.spnMonth);
        yearSpinner = findViewById(R.id.spnYears);
        eventsRecyclerView = findViewById(R.id.rvEventsList);
        pgBar = findViewById(R.id.pgBar);
        ivLogOut = findViewById(R.id.ivLogOut);
        ivBackIcon = findViewById(R.id.ivBackIcon);
        backLayout = findViewById(R.id.llClick);
        emptyTextView = findViewById(R.id.tvEventsDetails);

        // Both the back icon and the layout around it close this screen with finish().
        ivBackIcon.setClickable(true);
        backLayout.setClickable(true);

        ivBackIcon.setOnClickListener(new View.OnClickListener() {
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

        alertDialogBuilder = new AlertDialog.Builder(EventsActivity.this);
        ivLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This message and title are replaced: the chained setMessage overrides the
                // message, and alert.setTitle overrides the builder's title.
                alertDialogBuilder.setMessage("Welcome to Alert Dialog");
                alertDialogBuilder.setTitle("Alert Dialog");
                // setCancelable(false) stops a back press or outside tap from dismissing the
                // dialog, so the user must choose Yes or No.
                alertDialogBuilder
                        .setMessage("Are you sure you want to logout!")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(EventsActivity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task
                                // before LoginActivity starts, so back cannot return here after
                                // logout.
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

                AlertDialog alert = alertDialogBuilder.create();
                alert.setTitle("Logout!");
                alert.show();
            }
        });

        // The progress dialog stays up until a request outcome hides it.
        loadingHelper.showProgress(this);
        // Uses the cid captured at construction; the year response is handled by
        // EventsYearCallback, which receives this activity.
        getDefaultYearApi(cid);
    }

    /**
     * Fills the year spinner from yearNames and preselects the label equal to the current calendar
     * year. It then attaches listeners that rebuild eventsDate and reload events. The month
     * spinner starts at its first entry; the monthNames parameter is used here, not the field.
     */
    public final void setupSpinners(String[] monthNames, String[] yearNames) {

        ArrayAdapter<String> yearSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearNames);
        yearSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearSpinnerAdapter);

        Date currentDate = Calendar.getInstance().getTime();
        // The "yyyy" pattern yields a four-digit year string, which must equal a year label
        // exactly for the preselection to apply.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String currentYear = formatter.format(currentDate);

        Log.e("Selection Spinner Position", "currentDate currentDate TRUE : " + currentYear);
        Log.e("Selection Spinner Position", "spnYears spnYears TRUE : " + yearSpinner.toString());

        // Linear search over the year labels; if none equals the current year, the spinner keeps
        // its default first position.
        for (int i = 0; i < yearSpinner.getCount(); i++) {

            if (yearSpinner.getItemAtPosition(i).toString().equals(currentYear)) {
                yearSpinner.setSelection(i);
                Log.e("Selection Spinner Position", "AcademicYear setSelection Default true: " + yearSpinner);
                break;
            }
        }

        // Add the listener AFTER setting the default selection
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Rebuilds eventsDate from the chosen year and the last month number: year label Y
                // with selectedMonthIndex 3 gives "Y-03-01". If no month has been reported yet,
                // the index is 0 and the month part is "00".
                selectedYear = yearSpinner.getSelectedItem().toString();
                String monthString = String.format("%02d", selectedMonthIndex);
                eventsDate = selectedYear + "-" + monthString + "-01";
                // Unlike the month listener, this one does not clear eventsList before requesting.
                getEventApiData(cid, eventsDate);
                Log.e("spnYears", "selectYear: " + selectedYear);
                Log.e("spnYears", "selectMonth: " + selectedMonth);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });


        // Month spinner adapter
        ArrayAdapter<String> monthSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monthNames);
        monthSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthSpinnerAdapter);


        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Spinner positions are zero-based, so "Jan" at 0 becomes month 1 and "Dec" at 11
                // becomes 12; %02d then pads single digits, as in 1 to "01".
                selectedMonthIndex = i + 1;
                // Reads the year straight from the year spinner, so a month change keeps the
                // currently chosen year.
                selectedYear = yearSpinner.getSelectedItem().toString();
                selectedMonth = monthSpinner.getSelectedItem().toString();

                String monthString = String.format("%02d", selectedMonthIndex);
                eventsDate = selectedYear + "-" + monthString + "-01";

                Log.e("spnYears", "selectYear11y: " + selectedYear);
                Log.e("spnYears", "selectMonth: " + selectedMonth);
                Log.e("spnYears", "selectmonthS11y: " + monthString);
                Log.e("spnYears", "eventsDate11y: " + eventsDate);
                // Empties the shown rows at once and refreshes the adapter if one exists, so old
                // events are not shown while the new request is pending; the adapter shares this
                // list object when it was built from it.
                eventsList.clear();
                if (eventsRecyclerView.getAdapter() != null) {
                    eventsRecyclerView.getAdapter().notifyDataSetChanged();
                }
                getEventApiData(cid, eventsDate);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });
    }


    /**
     * Inner, non-static adapter, so it can reach the activity's pgBar. It keeps a reference to the
     * list it is given, so clearing that list and notifying empties the display.
     */
    public class EventsAdapter extends RecyclerView.Adapter<EventsActivity.EventsAdapter.EventViewHolder> {
        public List<SchedulerEvent> events;

        public EventsAdapter(Context mCtx, List<SchedulerEvent> events) {
            this.events = events;
        }

        @NonNull
        @Override
        public EventsActivity.EventsAdapter.EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_eventsd_list, parent, false);
            return new EventsActivity.EventsAdapter.EventViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
            // Fills the four text views, prefixing date, title and details with labels; the type
            // is shown as given.
            SchedulerEvent event = events.get(position);

            String SchedulerType = event.getSchedulerType();
            String SchedulerDate = event.getSchedulerDate();
            String SchedulerTitle = event.getSchedulerTitle();
            String SchedulerDetails = event.getSchedulerDetails();
            holder.eventType.setText(SchedulerType);
            holder.eventDate.setText("Date : " + SchedulerDate);
            holder.eventTitle.setText("Title : " + SchedulerTitle);
            holder.eventDetails.setText("Details : " + SchedulerDetails);
            // Hides the activity's progress bar once any row is bound.
            pgBar.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        /**
         * Caches the four text views of one row so binding does not repeat findViewById.
         */
        public class EventViewHolder extends RecyclerView.ViewHolder {
            public TextView eventType, eventDate, eventTitle, eventDetails;

            public EventViewHolder(View itemView) {
                super(itemView);
                eventType = itemView.findViewById(R.id.tvEventType);
                eventDate = itemView.findViewById(R.id.tvIssueDatet);
                eventTitle = itemView.findViewById(R.id.tvTittle);
                eventDetails = itemView.findViewById(R.id.tvDetails);
            }
        }
    }

    /**
     * Applies the fall-down layout animation to recyclerView, refreshes its adapter and schedules
     * the animation for the next layout pass. The adapter must already be set, because
     * getAdapter() is dereferenced.
     */
    public final void animateRecyclerView(RecyclerView recyclerView) {
        // Define the animation
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(animation);

        // Notify the adapter to animate the items
        recyclerView.getAdapter().notifyDataSetChanged();

        // Start the animation
        recyclerView.scheduleLayoutAnimation();
    }


    /**
     * Receiving API Data
     */
    public void getDefaultYearApi(String cid) {

        // Requests the default academic year for cid. EventsAuthInterceptor and EventsYearCallback
        // both receive this activity, and the callback decides what is done with the result.
        Log.e("getDefaultYearApi", "CID: " + cid);


        /**
         * Token Authentacation
         */
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new EventsAuthInterceptor(this))
                .build();

        /**
         * Handel the Api Response
         */
        ApiService apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConstants.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        // Enqueued asynchronously, so onCreate returns before the response arrives.
        apiService.getDefaultAcademicYear("Bearer " + LoginActivity.token, cid).enqueue(new EventsYearCallback(this));

    }


}
