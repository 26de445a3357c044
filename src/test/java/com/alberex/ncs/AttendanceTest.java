/*
 * Robolectric tests of the attendance screens, reached through the home icon or built directly
 * after the second login. They check the yearly month list, its totals and its pie chart. They
 * also check the per-day list opened by tapping a month, including how absences and unknown
 * statuses are worded and coloured. Finally, they check that an expired session or a cut network
 * brings the common error message and starts no screen.
 */
package com.alberex.ncs;

import static com.alberex.ncs.TestSupport.SOMETHING_WENT_WRONG;
import static com.alberex.ncs.TestSupport.cutNetwork;
import static com.alberex.ncs.TestSupport.expireSession;
import static com.alberex.ncs.TestSupport.next;
import static com.alberex.ncs.TestSupport.row;
import static com.alberex.ncs.TestSupport.showsError;
import static com.alberex.ncs.TestSupport.texts;
import static com.alberex.ncs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    /**
     * Opens the screen through home's attendance icon and returns it once its month list has an
     * adapter, so callers can read rows right away; next(home, ...) yields the attendance activity
     * that home started.
     */
    private static AttendanceActivity open() throws Exception {
        HomeActivity home = TestSupport.home();
        home.attendanceIcon.performClick();
        AttendanceActivity attendance = next(home, AttendanceActivity.class);
        waitFor(() -> attendance.attendanceRecyclerView.getAdapter() != null);
        return attendance;
    }

    @Test
    public void yearSummaryLeavesOutMonthsWithoutWorkingDays() throws Exception {
        AttendanceActivity attendance = open();
        // June (0 working days) and July (none sent) are left out
        assertEquals(4, attendance.attendanceRecyclerView.getAdapter().getItemCount());
        // Row 0 is September, so the four rows run from September to December; a row's text is the
        // month label followed by two counts.
        assertEquals("September 2026\n22\n21\n", texts(row(attendance.attendanceRecyclerView, 0)));
        assertEquals("Total Present : 68 Days", attendance.totalPresentView.getText().toString());
        assertEquals("Total Absent : 6 Days", attendance.totalAbsentView.getText().toString());
        // 68 of 74 days is 91.89%: the percentage is cut, not rounded
        assertEquals("Total Attendence : 91%", attendance.totalAttendanceView.getText().toString());
        // The present count is the first slice and the absent count the second, coloured blue and
        // red in that order.
        PieDataSet slices = attendance.attendanceChart.getData().getDataSet();
        assertEquals(68f, slices.getEntryForIndex(0).getValue(), 0);
        assertEquals(6f, slices.getEntryForIndex(1).getValue(), 0);
        assertEquals(Arrays.asList(attendance.getColor(R.color.blueiconclor), attendance.getColor(R.color.red)), slices.getColors());
        assertEquals(View.GONE, attendance.noRecordView.getVisibility());
    }

    @Test
    public void noMonthsShowsTheNoRecordView() throws Exception {
        // The second login has no attendance months; the screen is built directly once login has
        // started its next activity, not through home.
        LoginActivity login = TestSupport.login("student2", "secret2", 1);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        AttendanceActivity attendance = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        waitFor(() -> attendance.noRecordView.getVisibility() == View.VISIBLE);
        // With no months the list never received an adapter, so it is still null here.
        assertEquals(null, attendance.attendanceRecyclerView.getAdapter());
    }

    @Test
    public void tappingAMonthShowsItsDays() throws Exception {
        AttendanceActivity attendance = open();
        // Row 3 is December, the last of the four listed months.
        row(attendance.attendanceRecyclerView, 3).performClick();
        waitFor(() -> shadowOf(attendance).peekNextStartedActivity() != null);
        AttendenceCheckActivity days = next(attendance, AttendenceCheckActivity.class);
        // The day screen's title joins month and year with a hyphen, unlike the space used in the
        // month list.
        assertEquals("December-2026", days.tvMonthYear.getText().toString());
        assertEquals(5, days.rvAttendenceCheck.getAdapter().getItemCount());
        // Each row is date, check-in and check-out; an absent day shows Absent in both columns and
        // a day without times shows "--" in both.
        String[] shown = {"2026-12-01\n08:47 AM\n03:30 PM\n", "2026-12-02\nAbsent\nAbsent\n", "2026-12-06\n--\n--\n",
                "2026-12-14\n--\n--\n", "2026-12-15\n08:55 AM\n03:29 PM\n"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], texts(row(days.rvAttendenceCheck, i)));
        }
        // Row 1 is the absent day, and its check-in column is drawn in red.
        TextView absent = row(days.rvAttendenceCheck, 1).findViewById(R.id.tvCheckIn);
        assertEquals(days.getColor(R.color.red), absent.getCurrentTextColor());
    }

    @Test
    public void statusesOtherThanTheKnownOnesShowHoliday() throws Exception {
        AttendanceActivity attendance = open();
        // Row 2 is November.
        row(attendance.attendanceRecyclerView, 2).performClick();
        waitFor(() -> shadowOf(attendance).peekNextStartedActivity() != null);
        AttendenceCheckActivity days = next(attendance, AttendenceCheckActivity.class);
        assertEquals("November-2026", days.tvMonthYear.getText().toString());
        // November's fourth listed day has a status other than present or absent, so both columns
        // read Holiday, drawn in blue.
        View holiday = row(days.rvAttendenceCheck, 3);
        assertEquals("2026-11-09\nHoliday\nHoliday\n", texts(holiday));
        assertEquals(days.getColor(R.color.blueiconclor), ((TextView) holiday.findViewById(R.id.tvCheckOut)).getCurrentTextColor());
    }

    @Test
    public void aRefusedOrUnansweredRequestShowsAnErrorAndClosesTheLoader() throws Exception {
        AttendanceActivity attendance = open();
        // Once the session is refused, tapping a month must not open the day screen; assertNull
        // shows that the tap started nothing.
        expireSession();
        row(attendance.attendanceRecyclerView, 3).performClick();
        showsError(SOMETHING_WENT_WRONG);
        assertNull(shadowOf(attendance).getNextStartedActivity());
        // A freshly built attendance screen's own first load must fail the same way.
        Robolectric.buildActivity(AttendanceActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);

        // The same two requests are repeated with the network cut instead of the session refused.
        cutNetwork();
        row(attendance.attendanceRecyclerView, 3).performClick();
        showsError(SOMETHING_WENT_WRONG);
        assertNull(shadowOf(attendance).getNextStartedActivity());
        Robolectric.buildActivity(AttendanceActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);
    }
}
