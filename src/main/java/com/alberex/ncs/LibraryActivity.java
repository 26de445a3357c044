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

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.k.m;
import b.a.k.n;

import app.network.ApiService;
import app.school.LibraryAdapter;
import app.school.LibraryBook;
import app.school.ProgressDialogHelper;
import com.school.app.StaticVariables;
import com.util.text.helper.TextUtil;

import f.b0;
import f.f0;
import f.l0.f.f_2;
import f.v;
import f.y;

import h.d_2;
import h.o;

import java.util.List;

/**
 * Shows the current student's library books from the API and offers a logout with confirmation.
 */
public class LibraryActivity extends n {

    public ImageView backIcon, logoutIcon;
    public LinearLayout clickLayout;
    public RecyclerView libraryList;
    public ProgressBar progressBar;
    public m.a_2 alertBuilder;

    /**
     * The RecyclerView must already have an adapter; otherwise getAdapter() returns null and this
     * throws NullPointerException.
     */
    public final void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_bottom);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().a_5.a();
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
        // One builder is created here and reused for every logout tap; each tap writes its fields
        // again.
        alertBuilder = new m.a_2(this);
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final m.a_2 builder = alertBuilder;
                AlertController.b_2 titleParams = builder.a;
                titleParams.h = "Welcome to Alert Dialog";
                titleParams.f = "Alert Dialog";
                titleParams.h = "Are you sure you want to logout!";
                titleParams.r = false;
                DialogInterface.OnClickListener okBtnClick = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // NEW_TASK together with CLEAR_TASK empties the task, so Back from the
                        // login screen cannot return to this screen or any earlier one.
                        Intent intent = new Intent(LibraryActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                };
                AlertController.b_2 yesParams = builder.a;
                String okBtnText = "Yes";
                yesParams.i = okBtnText;
                yesParams.k = okBtnClick;
                DialogInterface.OnClickListener noBtnClick = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Choosing "No" only closes the dialog, and the user stays on this screen.
                        dialogInterface.cancel();
                    }
                };
                AlertController.b_2 noParams = builder.a;
                String noBtnText = "No";
                noParams.l = noBtnText;
                noParams.n = noBtnClick;
                final m dialog = builder.a();
                String alertTitle = "Logout!";
                dialog.setTitle(alertTitle);
                dialog.show();
            }
        });
        libraryList = findViewById(R.id.rvLibrary);
        progressBar = findViewById(R.id.pgBar);
        // The loader is shown before the request and hidden in both branches of the response
        // handler.
        loader.showProgress(LibraryActivity.this);
        loadLibraryData();

    }

    public void loadLibraryData(){
        y.b_2 httpClient = new y.b_2();
        // Adds the bearer token to every request
        v interceptor = new v() {
            @Override
            public f0 a(v.a_2 chain) {
                b0.a_2 builder = ((f_2) chain).f.c();
                // The token is read when each request is sent, so a change to LoginActivity.token
                // after this client is built is still used.
                String authHeader = TextUtil.a("Bearer ").append(LoginActivity.token).toString();
                builder.c_4.a("Authorization",authHeader);
                b0 request = builder.a();
                return ((f_2) chain).a(request);
            }
        };
        httpClient.e.add(interceptor);

        String url = "https://api.learning.example/";
        o.b_2 builder = TextUtil.a(new y(httpClient),url);
        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        ApiService api = (ApiService) TextUtil.a(converterFactory, "factory == null", builder.d, converterFactory, builder, ApiService.class);
        h.b_2<List<LibraryBook>> call;
        String authHeader = TextUtil.a("Bearer ").append(LoginActivity.token).toString();
        // StaticVariables.studentId decides whose books are requested.
        call = api.getLibrary(authHeader, StaticVariables.studentId);
        call.a(new d_2<List<LibraryBook>>() {
            @Override
            public void a(h.b_2<List<LibraryBook>> call, h.n<List<LibraryBook>> response) {
                List<LibraryBook> transactionResponse = response.b;
                Log.e("Response Library","LibraryData: "+transactionResponse);

                // A null or empty body shows emptyView instead of the list.
                if (transactionResponse != null && transactionResponse.size() != 0) {
                    // This loop only logs each book's fields; the list itself is shown below.
                    for (int i = 0; i < transactionResponse.size(); i++) {

                        String bookNo = transactionResponse.get(i).bookNo;
                        String title = transactionResponse.get(i).title;
                        String subject = transactionResponse.get(i).subject;
                        String issueDate = transactionResponse.get(i).issueDate;
                        String dueDate = transactionResponse.get(i).dueDate;
                        Log.e("Response Library",TextUtil.a(TextUtil.a("bookNo: ",bookNo,"Response Library","bookNo: ",title,"Response Library","bookNo: "),subject,"Response Library","bookNo: ",issueDate,"Response Library","bookNo: ").append(dueDate).toString());

                        Log.e("Response Library","------end--------: ");

                    }


                    // The adapter has to be set before runLayoutAnimation, which reads it.
                    LibraryAdapter libraryAdapter = new LibraryAdapter(getApplicationContext(), transactionResponse);
                    libraryList.setHasFixedSize(true);
                    libraryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    libraryList.setAdapter(libraryAdapter);
                    runLayoutAnimation(libraryList);
                    emptyView.setVisibility(View.GONE);
                    loader.hideProgress();
                    progressBar.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                    loader.hideProgress();
                }
            }
            @Override
            public void a(h.b_2<List<LibraryBook>> call, Throwable t) {
                // A failed request only logs the error message.
                Log.e("Response Library",TextUtil.a("Error: ").append(t.getMessage()).toString());
            }
        });
    }

}
