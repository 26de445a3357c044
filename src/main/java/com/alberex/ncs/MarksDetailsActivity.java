/*
 * Shows the marks of one exam for one enrollment. onCreate reads the EnrollId and ExamsID extras,
 * builds a Retrofit client whose OkHttp stack includes MarksAuthInterceptor, and asks for the exam
 * marks with a Bearer value built from LoginActivity.token. The result is handed to MarksCallback,
 * constructed with this activity. MarksAdapter binds each SubjectMarks to one row of subject,
 * maximum, pass mark, score and result.
 */
package com.alberex.ncs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.school.AppConstants;
import app.school.MarksAuthInterceptor;
import app.school.MarksCallback;
import app.school.SubjectMarks;

import app.network.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

public class MarksDetailsActivity extends AppCompatActivity {
    public String enrollId = "";
    public String examId = "";
    public RecyclerView marksRecycler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so title removal and hiding the
        // support action bar both come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hide the action bar
        getSupportActionBar().hide();
        setContentView(R.layout.activity_marks_details);

        marksRecycler = findViewById(R.id.rvMarksDetails);

        // getStringExtra returns null for a missing key; the ids are passed unchanged to
        // getExamMarks.
        enrollId = getIntent().getStringExtra("EnrollId");
        examId = getIntent().getStringExtra("ExamsID");
        Log.e("MarksDetailsActivity", "enrollId: " + enrollId);
        Log.e("MarksDetailsActivity", "examId: " + examId);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // The interceptor is given this activity; the call below additionally passes an explicit
        // Bearer value built from LoginActivity.token as an argument.
        okHttpClientBuilder.addInterceptor(new MarksAuthInterceptor(MarksDetailsActivity.this));
        OkHttpClient okHttpClient = okHttpClientBuilder.build();


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppConstants.serverUrl);
        retrofitBuilder.client(okHttpClient);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        ApiService retrofitApiInterface = retrofitBuilder.build().create(ApiService.class);
        Call<List<SubjectMarks>> call = retrofitApiInterface.getExamMarks("Bearer "+LoginActivity.token, enrollId, examId);
        // The request runs asynchronously, and the activity does not keep the call or the
        // callback.
        call.enqueue(new MarksCallback(MarksDetailsActivity.this));

    }

    /**
     * Renders the list it is given as is; the context argument is not kept, and getItemCount is
     * simply the list size.
     */
    public class MarksAdapter extends RecyclerView.Adapter<MarksAdapter.MarksViewHolder> {

        public List<SubjectMarks> marks;

        public MarksAdapter(Context context, List<SubjectMarks> marks) {
            this.marks = marks;
        }

        public class MarksViewHolder extends RecyclerView.ViewHolder {
            public TextView subjectText;
            public TextView maxMarksText;
            public TextView passMarksText;
            public TextView marksText;
            public TextView resultText;

            public MarksViewHolder(View itemView) {
                super(itemView);
                this.subjectText = itemView.findViewById(R.id.tvSubject);
                this.maxMarksText = itemView.findViewById(R.id.tvMaxMarks);
                this.passMarksText = itemView.findViewById(R.id.tvPassMarks);
                this.marksText = itemView.findViewById(R.id.tvMarks);
                this.resultText = itemView.findViewById(R.id.tvResult);

            }
        }

        @Override
        public MarksAdapter.MarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MarksAdapter.MarksViewHolder holder = new MarksAdapter.MarksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_marks_details,parent,false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MarksAdapter.MarksViewHolder holder, int position) {
            String subject = marks.get(position).subject;
            // Concatenating with "" turns maxMarks, passMarks and result into text whatever their
            // type, e.g. an int 100 becomes "100"; passing an int straight to setText would make
            // Android treat it as a resource id.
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
        public int getItemCount() {
            return marks.size();
        }
    }
}
