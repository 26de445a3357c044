/*
 * Click handler for one month entry of the attendance list. It keeps the month and year it was
 * built with, and on a tap it opens a progress dialog on the adapter's activity and asks that
 * activity to load that month's attendance.
 */
package app.school;

import android.view.View;

import com.alberex.ncs.AttendanceActivity;

public class AttendanceClickListener implements View.OnClickListener {
    public final AttendanceActivity.AttendanceAdapter parent;
    public final int monthNo;
    public final int year;
    public final String monthName;
    public final String yearText;

    public AttendanceClickListener(AttendanceActivity.AttendanceAdapter parent, int monthNo, int year, String monthName, String yearText) {
        this.parent = parent;
        this.monthNo = monthNo;
        this.year = year;
        this.monthName = monthName;
        this.yearText = yearText;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before the load starts so that it covers the request. It stays up
        // until later code calls hideProgress on the same helper.
        parent.activity.progressDialog.showProgress(parent.activity);
        parent.activity.loadAttendance(monthNo, year, monthName);
    }
}
