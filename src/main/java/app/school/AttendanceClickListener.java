package app.school;

import android.view.View;

import com.alberex.ncs.AttendanceActivity;

/**
 * Row click handler that shows progress, then loads attendance for the clicked row.
 */
public class AttendanceClickListener implements View.OnClickListener {
    public final AttendanceActivity.AttendanceAdapter parent;
    public final int index;
    public final int position;
    public final String date;
    public final String time;

    public AttendanceClickListener(AttendanceActivity.AttendanceAdapter parent, int index, int position, String date, String time) {
        this.parent = parent;
        this.index = index;
        this.position = position;
        this.date = date;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before the load so the reply handler has one to hide.
        parent.activity.progressDialog.showProgress(parent.activity);
        parent.activity.loadAttendance(index, position, date);
    }
}
