/*
 * Retrofit callback for a subject-marks request. On a usable body it logs each subject's fields,
 * then attaches a new MarksAdapter over the returned list to the activity's marksRecycler, laid
 * out as a vertical list. A null body is passed to onFailure with the HTTP status code as the
 * message.
 */
package app.school;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alberex.ncs.MarksDetailsActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public  class MarksCallback implements Callback<List<SubjectMarks>> {
    public final MarksDetailsActivity activity;

    public MarksCallback(MarksDetailsActivity marksDetailsActivity) {
        this.activity = marksDetailsActivity;
    }

    @Override
    public void onResponse(Call<List<SubjectMarks>> call, Response<List<SubjectMarks>> marksResponse) {
        List<SubjectMarks> marksList = marksResponse.body();
        if (marksList == null) {
            onFailure(call, new Exception("HTTP " + marksResponse.code()));
            return;
        }
        for (int k = 0; k < marksList.size(); k++) {
            String subject = marksList.get(k).subject;
            // Concatenation prints a Double as, for example, 40.0 and turns null into "null";
            // these strings are only logged.
            String maxMarks = "" + marksList.get(k).maxMarks;
            String passMarks = "" + marksList.get(k).passMarks;
            String marks = marksList.get(k).marks;
            String result = "" + marksList.get(k).result;

            Log.e("MarksDetailsActivity", "Subject: " + subject);
            Log.e("MarksDetailsActivity", "MaxMarks: " + maxMarks);
            Log.e("MarksDetailsActivity", "PassMarks: " + passMarks);
            Log.e("MarksDetailsActivity", "Marks: " + marks);
            Log.e("MarksDetailsActivity", "Result: " + result);
        }
        // Fixed size tells RecyclerView that content changes do not change the list view's own
        // size.
        this.activity.marksRecycler.setHasFixedSize(true);
        this.activity.marksRecycler.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
        // MarksAdapter is an inner class of the activity, so it needs the activity instance as its
        // outer object; each response replaces the previous adapter.
        this.activity.marksRecycler.setAdapter(this.activity.new MarksAdapter(this.activity.getApplicationContext(), marksList));
    }

    /**
     * Failures leave the marks screen unchanged and show a message.
     */
    @Override
    public void onFailure(Call<List<SubjectMarks>> call, Throwable t) {
        Toast.makeText(this.activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }

}
