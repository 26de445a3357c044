/*
 * Click handler for an exam row. It opens MarksDetailsActivity with the row's enrollment and exam
 * ids as Intent extras, logs both ids, and starts the screen through the owning adapter's
 * activity.
 */
package app.school;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alberex.ncs.ExaminationActivity;
import com.alberex.ncs.MarksDetailsActivity;

public class ExamMarksClickListener implements View.OnClickListener {
    public final String enrollId;
    public final String examsId;
    public final ExaminationActivity.ExamsAdapter parent;

    public ExamMarksClickListener(ExaminationActivity.ExamsAdapter parent, String enrollId, String examsId){
        this.parent = parent;
        this.enrollId = enrollId;
        this.examsId = examsId;
    }

    @Override
    public void onClick(View view) {
        // The Intent is built from the adapter's context but started from its activity, so both
        // fields must be set on the parent before a click arrives.
        Intent examintent = new Intent(this.parent.context, MarksDetailsActivity.class);
        examintent.putExtra("EnrollId", this.enrollId);
        examintent.putExtra("ExamsID", this.examsId);
        Log.e("ExamesAdapter", "EnrollId: " + this.enrollId);
        Log.e("ExamesAdapter", "ExamsID: " + this.examsId);
        parent.activity.startActivity(examintent);
    }
}
