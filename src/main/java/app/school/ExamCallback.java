/*
 * Retrofit callback for the academic-year request that writes into fields of the
 * ExaminationActivity it was built with. On success it walks the years in order. For each one it
 * copies the name, id and default flag into the activity's shared fields and appends an
 * AcademicYear to yearList. If the year is the default, it also shows it and asks the activity to
 * load its exams. It then builds a name array in the same order and hands both to
 * setupAcademicYearSpinner. A missing body is treated as a failure, which hides the progress
 * dialog and shows a toast.
 */
package app.school;

import android.util.Log;
import android.widget.Toast;

import com.alberex.ncs.ExaminationActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamCallback implements Callback<List<AcademicYear>> {
    public final ExaminationActivity activity;

    public ExamCallback(ExaminationActivity examinationActivity) {
        this.activity = examinationActivity;
    }

    @Override
    public void onResponse(Call<List<AcademicYear>> call, Response<List<AcademicYear>> yearResponse) {
        List<AcademicYear> yearList = yearResponse.body();
        // Retrofit gives a null body for non-2xx replies, so those go to onFailure with the status
        // code as the message.
        if (yearList == null) {
            onFailure(call, new Exception("HTTP " + yearResponse.code()));
            return;
        }

        for (int i = 0; i < yearList.size(); i++) {
            this.activity.academicYearName = yearList.get(i).academicYear;
            this.activity.academicYearId = "" + yearList.get(i).academicYearId;
            this.activity.defaultYear = "" + yearList.get(i).defaultYear;

            // The default academic year is shown and its exams are loaded
            if (this.activity.defaultYear.equalsIgnoreCase("true")) {
                this.activity.academicYearName = yearList.get(i).academicYear;
                this.activity.academicYearId = "" + yearList.get(i).academicYearId;
                this.activity.currentYearTextView.setText(this.activity.academicYearName);
                this.activity.loadExamsByYear(this.activity.academicYearId);
            }
            Log.e("ExamDetailsActivity", "Academicyear: " + this.activity.academicYearName);
            Log.e("ExamDetailsActivity", "AcademicYearID: " + this.activity.academicYearId);
            Log.e("ExamDetailsActivity", "Default: " + this.activity.defaultYear);
            Log.e("ExamDetailsActivity", "--------End---------");
            // A null year id was concatenated into the string "null" above, which parseInt rejects
            // with NumberFormatException.
            this.activity.yearList.add(new AcademicYear(this.activity.academicYearName, Integer.parseInt(this.activity.academicYearId)));
        }

        // The names are built in the same order as the activity's yearList, so a spinner index
        // maps to the matching entry.
        this.activity.academicYears = new String[yearList.size()];
        for (int j = 0; j < yearList.size(); j++) {
            this.activity.academicYears[j] = "" + yearList.get(j).academicYear;
        }
        this.activity.setupAcademicYearSpinner(this.activity.academicYears, this.activity.yearList);
    }

    @Override
    public void onFailure(Call<List<AcademicYear>> call, Throwable t) {
        this.activity.progressDialog.hideProgress();
        Toast.makeText(this.activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }

}
