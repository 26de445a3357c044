/*
 * Retrofit callback for one month's attendance records. On a reply with a body, it first empties
 * the shared static list in AppConstants. It then walks the records, copying each one's fields
 * into the activity's fields and appending a new record built from them to that list. Finally it
 * hides the progress dialog and opens AttendenceCheckActivity with the month and year as extras.
 * The list is filled before startActivity runs, so it is complete when the next screen opens.
 */
package app.school;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alberex.ncs.AttendanceActivity;
import com.alberex.ncs.AttendenceCheckActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthAttendanceCallback implements Callback<List<AttendanceRecord>> {

    public final AttendanceActivity activity;
    public final String month;
    public final String year;

    public MonthAttendanceCallback(AttendanceActivity activity, String month, String year) {
        this.activity = activity;
        this.month = month;
        this.year = year;
    }

    @Override
    public void onResponse(Call<List<AttendanceRecord>> call, Response<List<AttendanceRecord>> response) {
        // A null body, such as on an error status, takes the same path as a network failure.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("Response Attendance: ", "Responce.Body.Attendance: " + response.body().size());

        // Clearing first keeps records of a previously loaded month out of the list.
        if (AppConstants.monthlyAttendenceData != null)
            AppConstants.monthlyAttendenceData.clear();

        final List<AttendanceRecord> attendances = response.body();
        for (int i = 0; i < attendances.size(); i++) {
            // These activity fields are overwritten on every pass, so after the loop they hold the
            // last record's values.
            activity.sNo = attendances.get(i).sNo;
            activity.date = attendances.get(i).date;
            activity.day = attendances.get(i).day;
            activity.status = attendances.get(i).status;
            // The casts require checkIn, checkOut and duration to be String or null; any other
            // runtime type throws ClassCastException.
            activity.checkIn = (String) attendances.get(i).checkIn;
            activity.checkOut = (String) attendances.get(i).checkOut;
            activity.duration = (String) attendances.get(i).duration;

            Log.e("Response Attendance: ", "SNo: " + activity.sNo);
            Log.e("Response Attendance: ", "Date: " + activity.date);
            Log.e("Response Attendance: ", "Day: " + activity.day);
            Log.e("Response Attendance: ", "Status: " + activity.status);
            Log.e("Response Attendance: ", "CheckIn: " + activity.checkIn);
            Log.e("Response Attendance: ", "CheckOut: " + activity.checkOut);
            Log.e("Response Attendance: ", "Duration: " + activity.duration);

            // The stored record gets date, day, status, check-in and check-out; the serial number
            // and duration are not passed on.
            AppConstants.monthlyAttendenceData.add(new AttendanceRecord(activity.date, activity.day, activity.status, activity.checkIn, activity.checkOut));

            Log.e("StaticVariables.monthlyAttendenceData", "StaticVariables.monthlyAttendenceData: " + AppConstants.monthlyAttendenceData.size());

            // Takes the characters at indices 8 and 9, which for a date written as yyyy-MM-dd is
            // the two-digit day. A string shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            activity.dayOfMonth = activity.date.substring(8, 10);
            Log.e("Date SubString", "SubString DATE: " + activity.dayOfMonth);
        }

        // The dialog is hidden before the new screen starts.
        activity.progressDialog.hideProgress();
        Intent intent = new Intent(activity, AttendenceCheckActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("year", year);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(Call<List<AttendanceRecord>> call, Throwable t) {
        Log.e("Response Attendence: Error ", "Responce.Body.Attaindance: " + t.getMessage());
        // Hiding the dialog here too keeps it from staying up after a failed request.
        activity.progressDialog.hideProgress();
        Toast.makeText(activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
