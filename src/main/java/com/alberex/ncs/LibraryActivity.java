/*
 * Shows the library books of the current institution, fetched from the server with the logged-in
 * user's token. onCreate wires the back and logout controls, shows the loader and calls
 * loadLibraryData. loadLibraryData builds an OkHttp client whose interceptor adds a bearer token,
 * creates the ApiService through Retrofit with Gson, and enqueues an asynchronous getLibrary
 * request. A non-empty reply goes to a LibraryAdapter and plays a slide-in animation, while an
 * empty or missing body shows the empty-state text instead. Every outcome, including a failed
 * request, hides both the dialog loader and the progress bar.
 */
package com.alberex.ncs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;
import app.school.LibraryAdapter;
import app.school.LibraryBook;
import app.school.ProgressDialogHelper;
import app.school.AppConstants;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.List;

public class LibraryActivity extends AppCompatActivity {

    public ImageView backIcon, logoutIcon;
    public LinearLayout clickLayout;
    public RecyclerView libraryList;
    public ProgressBar progressBar;
    public AlertDialog.Builder alertBuilder;

    /**
     * Sets the slide-in layout animation, refreshes the adapter so every row is laid out again,
     * and schedules the animation for that layout; the list must already have an adapter, because
     * getAdapter() would otherwise return null.
     */
    public final void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_bottom);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public TextView emptyView;
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        logoutIcon = findViewById(R.id.ivLogOut);
        clickLayout = findViewById(R.id.llClick);
        backIcon = findViewById(R.id.ivBackIcon);
        emptyView = findViewById(R.id.tvLibraryInfo);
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
        // One builder serves every logout tap; each tap sets its fields again before creating a
        // new dialog.
        alertBuilder = new AlertDialog.Builder(this);
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = alertBuilder;
                builder.setMessage("Welcome to Alert Dialog");
                builder.setTitle("Alert Dialog");
                builder.setMessage("Are you sure you want to logout!");
                // With cancel disabled, a back press or an outside tap does not close the dialog,
                // so the user must pick Yes or No.
                builder.setCancelable(false);
                DialogInterface.OnClickListener okBtnClick = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                        Intent intent = new Intent(LibraryActivity.this, LoginActivity.class);
                        // Clearing the task makes the login screen the only screen left, so Back
                        // cannot return here after logout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                };
                builder.setPositiveButton("Yes", okBtnClick);
                DialogInterface.OnClickListener noBtnClick = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling only closes the dialog and leaves the user on this screen.
                        dialogInterface.cancel();
                    }
                };
                builder.setNegativeButton("No", noBtnClick);
                final AlertDialog dialog = builder.create();
                // Setting the title on the created dialog replaces the builder's title, so
                // "Logout!" is shown.
                dialog.setTitle("Logout!");
                dialog.show();
            }
        });
        libraryList = findViewById(R.id.rvLibrary);
        progressBar = findViewById(R.id.pgBar);
        // Shown before the request starts and hidden in both onResponse and onFailure.
        loader.showProgress(LibraryActivity.this);
        loadLibraryData();

    }

    public void loadLibraryData(){
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Adds the bearer token to every request
        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // The token is read each time a request is sent, not when the client is built.
                String authHeader = "Bearer " + LoginActivity.token;
                builder.addHeader("Authorization",authHeader);
                Request request = builder.build();
                return chain.proceed(request);
            }
        };
        httpClient.addInterceptor(interceptor);

        String url = AppConstants.serverUrl;
        // A new client and Retrofit instance are built on every call; Retrofit rejects a base URL
        // whose path does not end with "/".
        Retrofit.Builder builder = new Retrofit.Builder().client(httpClient.build()).baseUrl(url);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        ApiService api = builder.addConverterFactory(converterFactory).build().create(ApiService.class);
        Call<List<LibraryBook>> call;
        // The same bearer value is also passed to getLibrary as an argument.
        String authHeader = "Bearer " + LoginActivity.token;
        // AppConstants.institutionId decides whose books are requested.
        call = api.getLibrary(authHeader, AppConstants.institutionId);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be updated here.
        call.enqueue(new Callback<List<LibraryBook>>() {
            @Override
            public void onResponse(Call<List<LibraryBook>> call, Response<List<LibraryBook>> response) {
                // body() is null for a non-success HTTP status, which falls into the else branch
                // and shows the empty-state text.
                List<LibraryBook> books = response.body();
                Log.e("Response Library","LibraryData: "+books);

                if (books != null && books.size() != 0) {
                    // The loop only logs each book's fields; the list itself goes to the adapter
                    // unchanged.
                    for (int i = 0; i < books.size(); i++) {

                        String bookNo = books.get(i).bookNo;
                        String title = books.get(i).title;
                        String subject = books.get(i).subject;
                        String issueDate = books.get(i).issueDate;
                        String dueDate = books.get(i).dueDate;
                        Log.e("Response Library", "bookNo: " + bookNo);
                        Log.e("Response Library", "bookNo: " + title);
                        Log.e("Response Library", "bookNo: " + subject);
                        Log.e("Response Library", "bookNo: " + issueDate);
                        Log.e("Response Library", "bookNo: " + dueDate);

                        Log.e("Response Library","------end--------: ");

                    }


                    LibraryAdapter libraryAdapter = new LibraryAdapter(getApplicationContext(), books);
                    libraryList.setHasFixedSize(true);
                    libraryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    libraryList.setAdapter(libraryAdapter);
                    // Called after setAdapter, because runLayoutAnimation needs the adapter to be
                    // present.
                    runLayoutAnimation(libraryList);
                    emptyView.setVisibility(View.GONE);
                    loader.hideProgress();
                    progressBar.setVisibility(View.GONE);
                }else{
                    // Both a null body and an empty list end here, with the empty-state text shown
                    // and nothing added to the list.
                    emptyView.setVisibility(View.VISIBLE);
                    loader.hideProgress();
                    progressBar.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<List<LibraryBook>> call, Throwable t) {
                // A failed request logs the error, closes the loaders and shows a message.
                Log.e("Response Library","Error: " + t.getMessage());
                loader.hideProgress();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(LibraryActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
