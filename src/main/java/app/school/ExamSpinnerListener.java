/*
 * Spinner listener that takes the Exam at the selected index of the list it was given, shows the
 * activity's progress indicator and asks the activity to fetch that exam's timetable.
 */
package app.school;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alberex.ncs.ExameTimeTableActivity;

import java.util.ArrayList;

public class ExamSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ExameTimeTableActivity activity;
    public final ArrayList exams;

    public ExamSpinnerListener(ExameTimeTableActivity exameTimeTableActivity, ArrayList exams) {
        this.activity = exameTimeTableActivity;
        this.exams = exams;
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View v, int position, long id) {

        // The list must hold Exam objects in spinner order; a null examId throws on unboxing to
        // int.
        int examId = ((Exam) this.exams.get(position)).examId;
        this.activity.loadingHelper.showProgress(this.activity);
        this.activity.fetchExamTimeTable(examId);
        Log.e("spnExameName", "Spinner examId : " + examId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> spinner) {

    }
}
