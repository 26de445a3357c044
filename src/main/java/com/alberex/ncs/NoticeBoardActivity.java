/*
 * Lists the notice board for the branch picked at login. onCreate wires back, close and logout
 * controls, shows the shared progress dialog and calls loadNotices. loadNotices requests the
 * notices for LoginActivity.selectedCid, adding the token through an interceptor and also passing
 * it as an argument. A non-empty list installs NoticeAdapter and plays a fall-down layout
 * animation; an empty one shows the no-notice text instead. Logout asks for confirmation and
 * restarts LoginActivity in a cleared task.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.school.AppConstants;
import app.school.NoticeItem;
import app.school.ProgressDialogHelper;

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
import java.util.List;

public class NoticeBoardActivity extends AppCompatActivity {
    public ImageView logoutIcon, backIcon;
    public RecyclerView noticeRecycler;
    public LinearLayout clickLayout;
    public ProgressBar progressBar;
    public ProgressDialogHelper progressHelper = ProgressDialogHelper.getInstance();

    public TextView noNoticeText;

    public AlertDialog.Builder alertBuilder;


    /**
     * Applies and schedules the fall-down layout animation; the recycler must already have an
     * adapter, since getAdapter() is dereferenced to refresh the rows the animation plays over.
     */
    public final void animateRecycler(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        // notify the adapter's observers that the data changed
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public void loadNotices() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Adds the Authorization header to every request through this client, reading
        // LoginActivity.token when the request runs rather than when the client is built.
        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "Bearer " + LoginActivity.token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppConstants.serverUrl);
        retrofitBuilder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        ApiService retrofitApiInterface = retrofitBuilder.build().create(ApiService.class);
        // selectedCid is the string stored by the login screen's branch spinner.
        Call<List<NoticeItem>> noticeCall = retrofitApiInterface.getNoticeBoard("Bearer " + LoginActivity.token, LoginActivity.selectedCid);
        noticeCall.enqueue(new Callback<List<NoticeItem>>() {
            @Override
            public void onFailure(Call<List<NoticeItem>> call, Throwable t) {
                Log.e("Respone on Error NoticeBoard", "" + t.getMessage());
                Toast.makeText(NoticeBoardActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                progressHelper.hideProgress();
            }

            @Override
            public void onResponse(Call<List<NoticeItem>> call, Response<List<NoticeItem>> response) {
                List<NoticeItem> data = response.body();
                // A null body, as for a non-2xx status, goes through onFailure with the HTTP code,
                // sharing its toast and progress handling.
                if (data == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e("Response NoticeBoardActivity", "NoticeBoardSize: " + data.size());
                if (data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        String title = data.get(i).title;
                        String notice = data.get(i).notice;
                        String createdDate = data.get(i).createdDate;
                        Log.e("Response NoticeBoardActivity", "Title: " + title);
                        Log.e("Response NoticeBoardActivity", "notice: " + notice);
                        Log.e("Response NoticeBoardActivity", "CreatedDate: " + createdDate);
                    }

                    noticeRecycler.setVisibility(View.VISIBLE);
                    // A fresh layout manager and adapter are installed on each successful load,
                    // replacing whatever the recycler had.
                    noticeRecycler.setHasFixedSize(true);
                    noticeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    NoticeAdapter noticeAdapter = new NoticeAdapter(getApplicationContext(), data);
                    noticeRecycler.setAdapter(noticeAdapter);
                    // Called after setAdapter because animateRecycler needs an adapter to notify.
                    animateRecycler(noticeRecycler);

                    noNoticeText.setVisibility(View.GONE);
                } else {
                    noticeRecycler.setVisibility(View.GONE);
                    noNoticeText.setVisibility(View.VISIBLE);
                }
                // Runs for both the empty and non-empty outcomes, ending the progress shown in
                // onCreate.
                progressHelper.hideProgress();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);

        logoutIcon = findViewById(R.id.ivLogOut);
        clickLayout = findViewById(R.id.llClick);
        noNoticeText = findViewById(R.id.tvNoNotice);
        backIcon = findViewById(R.id.ivBackIcon);
        // The back icon and the surrounding layout both just finish this screen.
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
            public void onClick(View view) {
                finish();
            }
        });



        // Kept in a field and reconfigured on every logout click before a new dialog is created
        // from it.
        alertBuilder = new AlertDialog.Builder(NoticeBoardActivity.this);

        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog parameters: message, title, message again, not cancelable
                alertBuilder.setMessage("Welcome to Alert Dialog");
                alertBuilder.setTitle("Alert Dialog");
                // This second call replaces the first message, so only the logout question is
                // shown.
                alertBuilder.setMessage("Are you sure you want to logout!");
                alertBuilder.setCancelable(false);

                // positive button
                alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent LoginActivitystart = new Intent(NoticeBoardActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task before
                        // LoginActivity starts, so back cannot return to the signed-in screens.
                        LoginActivitystart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        NoticeBoardActivity.this.startActivity(LoginActivitystart);
                        finish();

                    }
                });

                // negative button
                alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });

                AlertDialog dialog = alertBuilder.create();
                // Replaces the "Alert Dialog" title set on the builder.
                dialog.setTitle("Logout!");
                dialog.show();

            }
        });



        progressBar = findViewById(R.id.pgBar);

        noticeRecycler = findViewById(R.id.rvNoticeBoard);
        // Dismissed by the loadNotices callbacks on success, empty list and failure.
        progressHelper.showProgress(NoticeBoardActivity.this);

        loadNotices();


    }

    public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

        public List<NoticeItem> notices;

        public NoticeAdapter(Context context, List<NoticeItem> notices) {
            this.notices = notices;

        }

        public class NoticeViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public TextView noticeText;
            public TextView dateText;

            public NoticeViewHolder(View itemView) {
                super(itemView);

                this.titleText = itemView.findViewById(R.id.tvTitle);
                this.noticeText = itemView.findViewById(R.id.tvNotice);
                this.dateText = itemView.findViewById(R.id.tvNoticeDatet);

            }
        }

        @Override
        public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_notice_board,parent,false));
        }

        @Override
        public void onBindViewHolder(NoticeViewHolder holder, int position) {

            String noticetitle = notices.get(position).getTitle(); // Title

            String notice = notices.get(position).getNotice(); // Notice

            String noticeDate = notices.get(position).getCreatedDate();// Date

            holder.titleText.setText(noticetitle);
            holder.noticeText.setText("'" + notice + "'");
            // Keeps the first ten characters of the created date, e.g. "yyyy-MM-ddTHH:mm:ss"
            // becomes "yyyy-MM-dd"; the value must be non-null and at least ten characters long or
            // substring throws.
            holder.dateText.setText(noticeDate.substring(0, 10));

            // The first row that binds hides the activity's progress bar; an empty list binds no
            // row, so the bar is left as laid out.
            NoticeBoardActivity.this.progressBar.setVisibility(View.GONE);

            Log.e("NoticeBoard Recyclerview ", "Title : " + noticetitle);
            Log.e("NoticeBoard Recyclerview ", "Notice : " + notice);
            Log.e("NoticeBoard Recyclerview ", "CreatedDate.substring(0,10) : " + noticeDate.substring(0, 10));

        }

        @Override
        public int getItemCount() {
            return notices.size();
        }
    }

}
