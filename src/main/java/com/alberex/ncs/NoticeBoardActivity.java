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

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.k.m;
import b.a.k.n;

import app.school.NoticeItem;
import app.school.ProgressDialogHelper;

import app.network.ApiService;

import f.b0;
import f.f0;
import f.v;
import f.y;

import h.d_2;
import h.o;
import h.q;

import java.util.List;

public class NoticeBoardActivity extends n {
    public ImageView logoutIcon, backIcon;
    public RecyclerView noticeRecycler;
    public LinearLayout clickLayout;
    public ProgressBar progressBar;
    public ProgressDialogHelper progressHelper = ProgressDialogHelper.getInstance();

    public TextView noNoticeText;

    public m.a_2 alertBuilder;


    public final void animateRecycler(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        // notify the adapter's observers that the data changed
        recyclerView.getAdapter().a_5.a();
        recyclerView.scheduleLayoutAnimation();
    }

    public void loadNotices() {
        y.b_2 httpClient = new y.b_2();
        v interceptor = new v() {
            @Override
            public f0 a(v.a_2 chain) {
                b0.a_2 b = ((f.l0.f.f_2) chain).f.c();
                b.c_4.a("Authorization", "Bearer " + LoginActivity.token);
                b0 request = b.a();
                return ((f.l0.f.f_2) chain).a(request);
            }
        };
        httpClient.e.add(interceptor);
        y client = new y(httpClient);

        o.b_2 retrofitBuilder = new o.b_2();
        retrofitBuilder.a("http://api.school-portal.example/");
        retrofitBuilder.a(client);
        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        q.a(converterFactory, "factory == null");
        retrofitBuilder.d.add(converterFactory);
        ApiService retrofitApiInterface = retrofitBuilder.a().a(ApiService.class);
        h.b_2<List<NoticeItem>> callback = retrofitApiInterface.getNoticeBoard("Bearer " + LoginActivity.token, LoginActivity.selectedCid);
        callback.a(new d_2<List<NoticeItem>>() {
            @Override
            public void a(h.b_2<List<NoticeItem>> call, Throwable t) {
                Log.e("Respone on Error NoticeBoard", "" + t.getMessage());
                Toast.makeText(NoticeBoardActivity.this, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
                progressHelper.hideProgress();
            }

            @Override
            public void a(h.b_2<List<NoticeItem>> call, h.n<List<NoticeItem>> response) {
                List<NoticeItem> data = response.b;
                Log.e("Response NoticeBoardActivity", "NoticeBoardSize: " + data.size());
                if (data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        String created_date = data.get(i).title;
                        String notice = data.get(i).notice;
                        String title = data.get(i).createdDate;
                        Log.e("Response NoticeBoardActivity", "Title: " + created_date);
                        Log.e("Response NoticeBoardActivity", "notice: " + notice);
                        Log.e("Response NoticeBoardActivity", "CreatedDate: " + title);
                    }

                    noticeRecycler.setVisibility(View.VISIBLE);
                    noticeRecycler.setHasFixedSize(true);
                    noticeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    NoticeAdapter NoticeAdapter = new NoticeAdapter(getApplicationContext(), data);
                    noticeRecycler.setAdapter(NoticeAdapter);
                    animateRecycler(noticeRecycler);

                    noNoticeText.setVisibility(View.GONE);
                } else {
                    noticeRecycler.setVisibility(View.GONE);
                    noNoticeText.setVisibility(View.VISIBLE);
                }
                progressHelper.hideProgress();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);

        logoutIcon = (ImageView) findViewById(R.id.ivLogOut);
        clickLayout = (LinearLayout) findViewById(R.id.llClick);
        noNoticeText = (TextView) findViewById(R.id.tvNoNotice);
        backIcon = (ImageView) findViewById(R.id.ivBackIcon);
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



        alertBuilder = new m.a_2(NoticeBoardActivity.this);

        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog parameters: message, title, message again, not cancelable
                AlertController.b_2 params = alertBuilder.a;
                params.h = "Welcome to Alert Dialog";
                params.f = "Alert Dialog";
                params.h = "Are you sure you want to logout!";
                params.r = false;

                // positive button
                params.i = "Yes";
                params.k = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent LoginActivitystart = new Intent(NoticeBoardActivity.this, LoginActivity.class);
                        LoginActivitystart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        NoticeBoardActivity.this.startActivity(LoginActivitystart);
                        finish();

                    }
                };

                // negative button
                params.l = "No";
                params.n = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                };

                m dialog = alertBuilder.a();
                dialog.setTitle("Logout!");
                dialog.show();

            }
        });



        progressBar = (ProgressBar) findViewById(R.id.pgBar);

        noticeRecycler = (RecyclerView) findViewById(R.id.rvNoticeBoard);
        progressHelper.showProgress(NoticeBoardActivity.this);

        loadNotices();


    }

    public class NoticeAdapter extends RecyclerView.f_2<NoticeAdapter.NoticeViewHolder> {

        public List<NoticeItem> notices;

        public NoticeAdapter(Context context, List<NoticeItem> notices) {
            this.notices = notices;

        }

        public class NoticeViewHolder extends RecyclerView.c0 {
            public TextView titleText;
            public TextView noticeText;
            public TextView dateText;

            public NoticeViewHolder(View itemView) {
                super(itemView);

                this.titleText = (TextView) itemView.findViewById(R.id.tvTitle);
                this.noticeText = (TextView) itemView.findViewById(R.id.tvNotice);
                this.dateText = (TextView) itemView.findViewById(R.id.tvNoticeDatet);

            }
        }

        @Override
        public NoticeViewHolder b(ViewGroup parent, int viewType) {
            NoticeViewHolder homeViewHolder = new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_notice_board,parent,false));
            return homeViewHolder;
        }

        @Override
        public void b(NoticeViewHolder holder, int position) {

            String noticetitle = notices.get(position).getCreatedDate(); // Title

            String notice = notices.get(position).getNotice(); // Notice

            String noticeDate = notices.get(position).getTitle();// Date

            holder.titleText.setText(noticetitle);
            holder.noticeText.setText("'" + notice + "'");
            holder.dateText.setText(noticeDate.substring(0, 10));

            NoticeBoardActivity.this.progressBar.setVisibility(View.GONE);

            Log.e("NoticeBoard Recyclerview ", "Title : " + noticetitle);
            Log.e("NoticeBoard Recyclerview ", "Notice : " + notice);
            Log.e("NoticeBoard Recyclerview ", "CreatedDate.substring(0,10) : " + noticeDate.substring(0, 10));

        }

        @Override
        public int a() {
            return notices.size();
        }
    }

}
