package com.alberex.ncs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.a.k.n;

import app.school.MarksAuthInterceptor;
import app.school.MarksCallback;
import app.school.SubjectMarks;

import app.network.ApiService;

import f.y;

import h.o;
import h.q;

import java.util.List;

public class MarksDetailsActivity extends n {
    public String enrollId = "";
    public String examId = "";
    public RecyclerView marksRecycler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hide the action bar
        k().e();
        setContentView(R.layout.activity_marks_details);

        marksRecycler = (RecyclerView) findViewById(R.id.rvMarksDetails);

        enrollId = getIntent().getStringExtra("EnrollId");
        examId = getIntent().getStringExtra("ExamsID");
        Log.e("MarksDetailsActivity", "enrollId: " + enrollId);
        Log.e("MarksDetailsActivity", "examId: " + examId);

        String EnrollId = enrollId;
        String ExamId = examId;
        y.b_2 okHttpClientBuilder = new y.b_2();
        okHttpClientBuilder.e.add(new MarksAuthInterceptor(MarksDetailsActivity.this));
        y okHttpClient = new y(okHttpClientBuilder);


        o.b_2 retrofitBuilder = new o.b_2();
        retrofitBuilder.a("http://api.school-portal.example/");
        retrofitBuilder.a(okHttpClient);
        h.r.a.a_2 converterFactory = h.r.a.a_2.b();
        q.a(converterFactory, "factory == null");
        retrofitBuilder.d.add(converterFactory);
        ApiService retrofitApiInterface = retrofitBuilder.a().a(ApiService.class);
        h.b_2<List<SubjectMarks>> callback = retrofitApiInterface.getExamMarks("Bearer "+LoginActivity.token, EnrollId, ExamId);
        callback.a(new MarksCallback(MarksDetailsActivity.this));

    }

    public class MarksAdapter extends RecyclerView.f_2<MarksAdapter.MarksViewHolder> {

        public List<SubjectMarks> marks;

        public MarksAdapter(Context context, List<SubjectMarks> marks) {
            this.marks = marks;
        }

        public class MarksViewHolder extends RecyclerView.c0 {
            public TextView subjectText;
            public TextView maxMarksText;
            public TextView passMarksText;
            public TextView marksText;
            public TextView resultText;

            public MarksViewHolder(View itemView) {
                super(itemView);
                this.subjectText = (TextView) itemView.findViewById(R.id.tvSubject);
                this.maxMarksText = (TextView) itemView.findViewById(R.id.tvMaxMarks);
                this.passMarksText = (TextView) itemView.findViewById(R.id.tvPassMarks);
                this.marksText = (TextView) itemView.findViewById(R.id.tvMarks);
                this.resultText = (TextView) itemView.findViewById(R.id.tvResult);

            }
        }

        @Override
        public MarksAdapter.MarksViewHolder b(ViewGroup parent, int viewType) {
            MarksAdapter.MarksViewHolder holder = new MarksAdapter.MarksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_marks_details,parent,false));
            return holder;
        }

        @Override
        public void b(MarksAdapter.MarksViewHolder holder, int position) {
            String subject = marks.get(position).subject;
            String maxMarks = "" + marks.get(position).maxMarks;
            String passMarks = "" + marks.get(position).passMarks;
            String marksScored = marks.get(position).marks;
            String result = "" + marks.get(position).result;

            holder.subjectText.setText(subject);
            holder.maxMarksText.setText(maxMarks);
            holder.passMarksText.setText(passMarks);
            holder.marksText.setText(marksScored);
            holder.resultText.setText(result);

        }

        @Override
        public int a() {
            return marks.size();
        }
    }
}
