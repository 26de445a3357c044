/*
 * Handles the Retrofit response for a year's monthly attendance and writes the result into
 * AttendanceActivity. It zeroes the static totals and rebuilds the activity's list from months
 * that have working days. It then fills the summary texts, the chart and the RecyclerView. A null
 * body goes to onFailure, which dismisses the loader and shows a toast.
 */
package app.school;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alberex.ncs.AttendanceActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceCallback implements Callback<List<MonthlyAttendance>> {

    public final AttendanceActivity activity;

    @Override
    public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {

        // body() is null for a non-2xx response or a missing body, so that case goes down the same
        // path as a network failure.
        List<MonthlyAttendance> academicYrAttendenceList = response.body();
        if (academicYrAttendenceList == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }

        int visibility;

        Log.e( "Response Attendance Acadmic Yr: ", "academicYrAttendenceList size: " + academicYrAttendenceList.size() );
        // The totals are static, so they are zeroed before each response; otherwise a second load
        // would add onto the first.
        AttendanceActivity.presentDaysTotal = 0;
        AttendanceActivity.WorkingDaysTotal = 0;
        AttendanceActivity.absentTotal = 0;

        if (academicYrAttendenceList.size() != 0) {

            activity.attendanceList.clear();
            for (int i = 0; i < academicYrAttendenceList.size(); i++) {
                String monthName = academicYrAttendenceList.get( i ).month;
                // A null value concatenated with "" becomes the text "null", which the
                // working-days test below matches.
                String monthNo = "" + academicYrAttendenceList.get( i ).monthNo;
                String year = "" + academicYrAttendenceList.get( i ).year;
                String workingDays = "" + academicYrAttendenceList.get( i ).workingDays;
                String presentDays = "" + academicYrAttendenceList.get( i ).presentDays;

                // Months without working days are skipped
                if (!workingDays.equalsIgnoreCase( "null" ) && !workingDays.equalsIgnoreCase( "0" )) {
                    // These activity fields are overwritten for each kept month, so after the loop
                    // they hold the last one.
                    activity.monthName = monthName;
                    activity.monthNo = Integer.parseInt( monthNo );
                    activity.year = Integer.parseInt( year );
                    activity.workingDays = Integer.parseInt( workingDays );
                    activity.presentDays = Integer.parseInt( presentDays );

                    activity.attendanceList.add( new MonthlyAttendance( monthName, activity.monthNo, activity.year, activity.workingDays, activity.presentDays ) );
                    AttendanceActivity.WorkingDaysTotal += Integer.parseInt( workingDays );
                    AttendanceActivity.presentDaysTotal += Integer.parseInt( presentDays );
                    // absentTotal is recomputed after every kept month. For months of 20 working
                    // and 18 present days and 22 working and 21 present days, it ends at 42 - 39 =
                    // 3.
                    AttendanceActivity.absentTotal = AttendanceActivity.WorkingDaysTotal - AttendanceActivity.presentDaysTotal;
                    Log.e( "absentTotal: ", "absentTotal : " + AttendanceActivity.absentTotal );

                    Log.e( "AcademicYr Attendence: ", "Month : " + monthName );
                    Log.e( "AcademicYr Attendence: ", "MonthNo : " + monthNo );
                    Log.e( "AcademicYr Attendence: ", "Year : " + year );
                    Log.e( "AcademicYr Attendence: ", "WorkingDays : " + workingDays );
                    Log.e( "AcademicYr Attendence: ", "PresentDays : " + presentDays );
                } else {
                    Log.e( "WorkingDays Null: ", "WorkingDays Null or 0 : " + workingDays );
                }

            }

            // The ratio is taken in double and truncated by the int cast: 39 of 42 gives 92.86,
            // shown as 92. If every month was skipped, both totals are 0, 0/0.0 is NaN and the
            // cast yields 0.
            AttendanceActivity.totalPercentage = (int) (((double) AttendanceActivity.presentDaysTotal / AttendanceActivity.WorkingDaysTotal) * 100);
            Log.e( "presentDaysTotal: ", "presentDaysTotal : " + AttendanceActivity.presentDaysTotal );
            Log.e( "WorkingDaysTotal: ", "WorkingDaysTotal : " + AttendanceActivity.WorkingDaysTotal );
            Log.e( "totalPercentage: ", "totalPercentage : " + AttendanceActivity.totalPercentage );
            Log.e( "absentTotal: ", "absentTotal : " + AttendanceActivity.absentTotal );

            activity.totalPresentView.setText( "Total Present : " + AttendanceActivity.presentDaysTotal + " Days" );
            activity.totalAbsentView.setText( "Total Absent : " + AttendanceActivity.absentTotal + " Days" );
            activity.totalAttendanceView.setText( "Total Attendence : " + AttendanceActivity.totalPercentage + "%" );
            activity.showAttendanceChart( AttendanceActivity.presentDaysTotal, AttendanceActivity.absentTotal );

            activity.loader.dismiss();
            activity.attendanceRecyclerView.setHasFixedSize( true );
            activity.attendanceRecyclerView.setLayoutManager( new LinearLayoutManager( activity.getApplicationContext() ) );
            // AttendanceAdapter is an inner class of the activity, so it is created through the
            // activity instance.
            AttendanceActivity.AttendanceAdapter attendanceAdapter = activity.new AttendanceAdapter( activity.getApplicationContext(), activity.attendanceList );
            activity.attendanceRecyclerView.setAdapter( attendanceAdapter );

            // The no-record text is hidden whenever the response had rows, even if all of them
            // were skipped.
            visibility = View.GONE;
        } else {
            activity.loader.dismiss();
            visibility = View.VISIBLE;
        }
        activity.noRecordView.setVisibility( visibility );
    }

    /**
     * Also reached from onResponse when the body is null, so HTTP errors and network errors show
     * the same toast.
     */
    @Override
    public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }

    public AttendanceCallback(AttendanceActivity activity) {
        this.activity = activity;
    }
}
