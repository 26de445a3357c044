/*
 * Lists the homework due on one day, which HomeWorkActivity passes as the "Date" extra in
 * yyyy-MM-dd form. onCreate binds the views, shows the date in parentheses and wires back and
 * logout. filterHomeWorks then copies the matching entries from the shared
 * AppConstants.homeworkdataList into a local list and shows either that list or the no-homework
 * text. No network call is made, so the result depends on what the calendar screen last loaded.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.school.AppConstants;
import app.school.Homework;
import app.school.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailsActivity extends AppCompatActivity {

public TextView tvCompleteDate,tvNoHomeWork;
public ImageView ivLogout,ivBackIcon;
public RecyclerView rvHomeWork;
/**
 * This is the same list object as AppConstants.homeworkdataList, not a copy. Its content
 * depends on the last response HomeWorkActivity received.
 */
public ArrayList<Homework> dataListHomeWork=AppConstants.homeworkdataList;
/**
 * Holds the entries whose homeworkDate matches completeDate. filterHomeWorks only appends to it,
 * so calling that method again would add each match a second time.
 */
public ArrayList<Homework> dataListHomeWorkFilterDate=new ArrayList<>();


/**
 * Overwritten in onCreate from the intent. The intent must carry "Date", because filterHomeWorks
 * calls equalsIgnoreCase on this value.
 */
public String completeDate="";

public AlertDialog.Builder logoutdialogBuilder;

    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    @Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_details);
    ivBackIcon=findViewById(R.id.ivBackIcon);
    ivLogout=findViewById(R.id.ivLogOut);
    rvHomeWork = findViewById(R.id.rvHomeWork);
    tvCompleteDate=findViewById(R.id.tvCompleteDate);

    tvNoHomeWork=findViewById(R.id.tvNoHomeWork);


   Intent intent = getIntent();
    completeDate = intent.getStringExtra("Date");
        Log.e("HomeWorkDetailActivity", "Date Complete Date: " + completeDate);
    tvCompleteDate.setText("(" + completeDate + ")");

        ivBackIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        finish();
        }
        });

        logoutdialogBuilder=new AlertDialog.Builder(this);

        ivLogout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        // As on the calendar screen, the builder is reused and reconfigured on each tap; the
        // second setMessage and the dialog's own title are what appear.
        logoutdialogBuilder.setMessage("Welcome to Alert Dialog");
        logoutdialogBuilder.setTitle("Alert Dialog");
        logoutdialogBuilder.setMessage("Are you sure you want to logout!");
        logoutdialogBuilder.setCancelable(false);

        logoutdialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {

        Intent i = new Intent(HomeworkDetailsActivity.this, LoginActivity.class);
        // Clears the whole task, so neither this screen nor the calendar screen remains behind the
        // login screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();

        }
        });
        logoutdialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        }

        });
        AlertDialog alertDialog = logoutdialogBuilder.create();
        alertDialog.setTitle("Logout!");

        alertDialog.show();
        }
        });

        // Filtering is synchronous, so the loader is shown and then hidden inside filterHomeWorks
        // in the same main-thread pass.
        loader.showProgress(this);
        filterHomeWorks();
        }


    /**
     * Compares whole strings, ignoring case, so both sides must use the yyyy-MM-dd form that
     * HomeWorkActivity's formatter produces.
     */
    public void filterHomeWorks(){

        Log.e("HomeWorkDetailsActivity","HomeWorkDetailsActivitynew  dataListHomeWork.size(): "+dataListHomeWork.size());

            // When the shared list is empty, neither the list nor tvNoHomeWork changes visibility,
            // so both keep their layout defaults.
            if (dataListHomeWork.size() != 0) {
            for (int i = 0; i < dataListHomeWork.size(); i++) {

            String tempHomeworkdate = dataListHomeWork.get(i).homeworkDate;

            if(completeDate.equalsIgnoreCase(tempHomeworkdate)){

            String tempSubject = dataListHomeWork.get(i).subject;
            String tempHomeWork = dataListHomeWork.get(i).homework;
            String tempHomeworkdateFilter = dataListHomeWork.get(i).homeworkDate;

            Log.e("HomeWorkActivity", "Subject: " + tempSubject);
            Log.e("HomeWorkActivity", "HomeWork: " + tempHomeWork);
            Log.e("HomeWorkActivity", "HomeworkDate: " + tempHomeworkdateFilter);

            tvNoHomeWork.setVisibility(View.GONE);
            dataListHomeWorkFilterDate.add(new Homework(tempSubject, tempHomeWork, tempHomeworkdateFilter));

        }
        }
            Log.e("HomeWorkDetailsActivity","HomeWorkDetailsActivitynew  dataListHomeWorkFilterDate.size(): "+dataListHomeWorkFilterDate.size());

            // With matches, the list is shown with the fall-down animation; with none, the
            // no-homework text takes its place.
            if(dataListHomeWorkFilterDate.size()!=0){

            rvHomeWork.setVisibility(View.VISIBLE);
            rvHomeWork.setHasFixedSize(true);
            rvHomeWork.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            HomeworkDetailsAdapter adapter = new HomeworkDetailsAdapter(getApplicationContext(), dataListHomeWorkFilterDate);
            rvHomeWork.setAdapter(adapter);
            runLayoutAnimation(rvHomeWork);
            tvNoHomeWork.setVisibility(View.GONE);}
            else {
            rvHomeWork.setVisibility(View.GONE);
            tvNoHomeWork.setVisibility(View.VISIBLE);

        }
        }

        // Runs on every path, including the empty-list one.
        loader.hideProgress();

        }
     /**
      * The adapter must be set before this call, since getAdapter() is dereferenced; the full
      * notify makes the animation cover every row.
      */
     private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Binds dataListHomeWorkFilterDate in the same way as HomeWorkAdapter on the calendar screen;
     * the Context argument is not kept.
     */
    public class HomeworkDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Homework> items;

        public class HomeworkDetailsViewHolder extends RecyclerView.ViewHolder {


            public TextView tvSubject,tvHomeWork,tvHomeWorkDate;

            public HomeworkDetailsViewHolder(View view) {
                super(view);
                tvSubject =  view.findViewById(R.id.tvSubject);
                tvHomeWork =  view.findViewById(R.id.tvHomeWork);
                tvHomeWorkDate =  view.findViewById(R.id.tvHomeWorkDate);
            }
        }

        public HomeworkDetailsAdapter(Context context, List<Homework> items){
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_homework, viewGroup, false);
            return new HomeworkDetailsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates
            // HomeworkDetailsViewHolder.
            HomeworkDetailsViewHolder holder = (HomeworkDetailsViewHolder) viewHolder;
            Homework homeWorkTemp = items.get(position);
            String tempSubject = homeWorkTemp.subject;
            String tempHomeWork = homeWorkTemp.homework;
            String tempHomeworkdate = homeWorkTemp.homeworkDate;

            Log.e("HomeWorkAdapter","RV2 subject: "+tempSubject);
            Log.e("HomeWorkAdapter","RV2 homework: "+tempHomeWork);
            Log.e("HomeWorkAdapter","RV2 HomeworkDate: "+tempHomeworkdate);
            holder.tvSubject.setText(tempSubject);
            holder.tvHomeWork.setText(tempHomeWork);
            holder.tvHomeWorkDate.setText(tempHomeworkdate);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


}
