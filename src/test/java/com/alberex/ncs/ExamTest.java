/*
 * Robolectric tests of the exam screens: the yearly exam list with its summary and subject marks,
 * the marks-details screen opened from an exam row, and the exam timetable reached from the
 * drawer. Replies can arrive in any order, so each screen change is followed by settled, which
 * reads the app log before anything is checked. The tests then compare spinner items, row texts
 * and the seven summary figures. They also check that only failed subjects are marked red and that
 * refused or unanswered requests bring the common error.
 */
package com.alberex.ncs;

import static com.alberex.ncs.TestSupport.SOMETHING_WENT_WRONG;
import static com.alberex.ncs.TestSupport.cutNetwork;
import static com.alberex.ncs.TestSupport.expireSession;
import static com.alberex.ncs.TestSupport.next;
import static com.alberex.ncs.TestSupport.rebound;
import static com.alberex.ncs.TestSupport.row;
import static com.alberex.ncs.TestSupport.showsError;
import static com.alberex.ncs.TestSupport.texts;
import static com.alberex.ncs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    /**
     * Counts the matches of part in text: split with limit -1 keeps trailing empty pieces, so the
     * piece count is one more than the matches; for example, "a,b," split on "," gives three
     * pieces and a count of two. part is read as a regular expression, and none of the strings
     * passed here contain special characters.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    /**
     * Waits until the screen shows what is asked and, from its log, has answers to all its exam and marks
     * requests and has reported a selection after its last exam list (replies come in any order; each year
     * here has two exams and each answered marks list three subjects).
     */
    private static void settled(BooleanSupplier shown) throws InterruptedException {
        waitFor(() -> {
            // Each log entry becomes "tag message" on its own line, so a search can match a tag
            // and its message together.
            String log = ShadowLog.getLogs().stream().map(l -> l.tag + " " + l.msg).collect(Collectors.joining("\n"));
            // lastIndexOf gives -1 for an absent string, so the order check fails until a spinner
            // line appears after the last exam-name line; two yearly requests need four exam-name
            // lines, and one marks request needs three subject lines.
            return shown.getAsBoolean() && log.lastIndexOf("Spinner ExamsID") > log.lastIndexOf("ExaminationActivity ExamName")
                    && count(log, "getExamsDataYearly") * 2 == count(log, "ExaminationActivity ExamName")
                    && count(log, "getMarksDetailsApiData examId") * 3 == count(log, "MarksDetailsActivity Subject");
        });
    }

    /** Opens the exam screen from home; the default year loads twice (on its own and as the spinner's first item). */
    private static ExaminationActivity open() throws Exception {
        HomeActivity home = TestSupport.home();
        home.examIcon.performClick();
        ExaminationActivity exams = next(home, ExaminationActivity.class);
        // An always-true screen condition leaves only the log checks to wait for.
        settled(() -> true);
        return exams;
    }

    /**
     * Puts each spinner item on its own line so the whole list compares against one string.
     */
    private static String items(Spinner spinner) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            out.append(spinner.getItemAtPosition(i)).append('\n');
        }
        return out.toString();
    }

    /**
     * The seven fields are joined in the order total, max marks, rank, result, percentage, grade
     * and GPA, separated by single spaces.
     */
    private static String summary(ExaminationActivity exams) {
        return String.join(" ", exams.total.getText(), exams.maxMarksTextView.getText(), exams.rankTextView.getText(),
                exams.resultTextView.getText(), exams.percentageTextView.getText(), exams.gradeTextView.getText(), exams.gpaTextView.getText());
    }

    @Test
    public void defaultYearShowsItsExamsSummaryAndSubjectMarks() throws Exception {
        ExaminationActivity exams = open();
        assertEquals("2026-2027", exams.currentYearTextView.getText().toString());
        // Two academic years, the current one first.
        assertEquals("2026-2027\n2025-2026\n", items(exams.academicYearSpinner));
        assertEquals("Unit Test 1\nQuarterly\n", items(exams.examNameSpinner));
        assertEquals(2, exams.examsList.getAdapter().getItemCount());
        // Quarterly's row shows labels and then values; a failed exam's rank is "--", and max
        // marks keep a decimal (300.0) here, while the summary shows 300.
        assertEquals("Quarterly\nTotal\n%\nResult\nRank\nMax\n176\n58.67\nFail\n--\n300.0\nView Details\n", texts(row(exams.examsList, 1)));
        // 83.67% is cut to four characters, not rounded
        assertEquals("251 300 3 Pass 83.6% A 9", summary(exams));
        assertEquals("English\n100.0\n35.0\n86\nPass\nA\n9\n", texts(row(exams.marksList, 0)));

        // setSelection(int) would also report the selection at once under Robolectric, a second time
        exams.examNameSpinner.setSelection(1, false);
        // Waits for Quarterly's total of 176, so the summary read next belongs to the newly chosen
        // exam.
        settled(() -> exams.total.getText().toString().equals("176"));
        // 176 of 300 is 58.666…, shown as 58.67 in the exam row and cut to 58.6 here.
        assertEquals("176 300 -- Fail 58.6% C 5", summary(exams));
        View failed = row(exams.marksList, 1);
        // Mathematics shows 28 and Fail, with grade E and 0.
        assertEquals("Mathematics\n100.0\n35.0\n28\nFail\nE\n0\n", texts(failed));
        // Only the failed subject's marks column turns red; the passed first subject keeps another
        // colour.
        assertEquals(exams.getColor(R.color.red), ((TextView) failed.findViewById(R.id.tvMarks)).getCurrentTextColor());
        assertNotEquals(exams.getColor(R.color.red), ((TextView) row(exams.marksList, 0).findViewById(R.id.tvMarks)).getCurrentTextColor());
        // nor on the failed row's holder rebound to a passed subject
        assertNotEquals(exams.getColor(R.color.red), ((TextView) rebound(exams.marksList, 1, 2).findViewById(R.id.tvMarks)).getCurrentTextColor());
        // A published exam shows the summary circle and hides the not-published notice.
        assertEquals(View.VISIBLE, exams.circleBlueLayout.getVisibility());
        assertEquals(View.GONE, exams.marksNotPublishes.getVisibility());
    }

    @Test
    public void detailsLinkListsThatExamsSubjectMarks() throws Exception {
        ExaminationActivity exams = open();
        // Row 1 is Quarterly, and its details link opens the marks-details screen.
        row(exams.examsList, 1).findViewById(R.id.tvCompleteExamDetails).performClick();
        MarksDetailsActivity details = next(exams, MarksDetailsActivity.class);
        // The enrolment id and the exam id both reach the details screen as fields; Quarterly's id
        // is 2 here.
        assertEquals("5001 2", details.enrollId + " " + details.examId);
        waitFor(() -> details.marksRecycler.getAdapter() != null);
        assertEquals(3, details.marksRecycler.getAdapter().getItemCount());
        // Only the leading figures are compared; this is the same failed Mathematics row shown on
        // the exam screen.
        assertTrue(texts(row(details.marksRecycler, 1)).startsWith("Mathematics\n100.0\n35.0\n28\n"));
    }

    @Test
    public void examTimeTableShowsTheSelectedExamsSubjects() throws Exception {
        HomeActivity home = TestSupport.home();
        // The timetable opens from the drawer menu, not from a home icon.
        home.navigationView.getMenu().performIdentifierAction(R.id.tvExameTimeTable, 0);
        ExameTimeTableActivity timeTable = next(home, ExameTimeTableActivity.class);
        // the first exam is selected on its own and has no timetable
        waitFor(() -> timeTable.noDataText.getVisibility() == View.VISIBLE);
        // This spinner lists three exams for the year, one more than the exam screen's two.
        assertEquals("Unit Test 1\nQuarterly\nHalf Yearly\n", items(timeTable.examSpinner));
        assertEquals(View.GONE, timeTable.examTimeTableList.getVisibility());

        timeTable.examSpinner.setSelection(2, false);
        waitFor(() -> timeTable.examTimeTableList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, timeTable.noDataText.getVisibility());
        // Half Yearly has three subjects, each row giving the name, a date and two times.
        assertEquals(3, timeTable.examTimeTableList.getAdapter().getItemCount());
        assertEquals("Mathematics\n2026-12-22\n09:30 AM\n12:30 PM\n", texts(row(timeTable.examTimeTableList, 1)));
    }

    @Test
    public void zeroTotalMissingGradeAndUnpublishedMarks() throws Exception {
        ExaminationActivity exams = open();
        // Position 1 is 2025-2026.
        exams.academicYearSpinner.setSelection(1, false);
        settled(() -> exams.total.getText().toString().equals("265"));
        assertEquals("Annual 2025-26\nRetest 2025-26\n", items(exams.examNameSpinner));
        // 265 of 300 is 88.333…, cut to 88.3.
        assertEquals("265 300 2 Pass 88.3% A+ 10", summary(exams));
        // a subject with no grade, grade point or result shows "--", "--" and no result, not in red
        View missing = row(exams.marksList, 2);
        // The marks field reads AB, and the row has six lines instead of seven because no result
        // is printed.
        assertEquals("Science\n150.0\n50.0\nAB\n--\n--\n", texts(missing));
        assertNotEquals(exams.getColor(R.color.red), ((TextView) missing.findViewById(R.id.tvMarks)).getCurrentTextColor());

        // a total of "0" shows "--" for max marks, grade and GPA; a percentage of "0" shows "--"
        exams.examNameSpinner.setSelection(1, false);
        // The not-published notice becoming visible is the sign that the Retest reply has been
        // applied.
        waitFor(() -> exams.marksNotPublishes.getVisibility() == View.VISIBLE);
        assertEquals("0 -- -- Absent -- -- --", summary(exams));
        // With marks unpublished, both the marks list and the summary circle are hidden.
        assertEquals(View.GONE, exams.marksList.getVisibility());
        assertEquals(View.GONE, exams.circleBlueLayout.getVisibility());
    }

    @Test
    public void aRefusedOrUnansweredRequestShowsAnErrorAndClosesTheLoader() throws Exception {
        ExaminationActivity exams = open();
        expireSession();
        // the other year's exams, then the other exam's marks
        exams.academicYearSpinner.setSelection(1, false);
        showsError(SOMETHING_WENT_WRONG);
        exams.examNameSpinner.setSelection(1, false);
        showsError(SOMETHING_WENT_WRONG);
        row(exams.examsList, 1).findViewById(R.id.tvCompleteExamDetails).performClick();
        next(exams, MarksDetailsActivity.class);
        showsError(SOMETHING_WENT_WRONG);
        // A freshly built exam screen's first year load fails the same way.
        Robolectric.buildActivity(ExaminationActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);

        cutNetwork();
        // With the network cut, going back to year 0 and exam 0 must each end in the error too.
        exams.academicYearSpinner.setSelection(0, false);
        showsError(SOMETHING_WENT_WRONG);
        exams.examNameSpinner.setSelection(0, false);
        showsError(SOMETHING_WENT_WRONG);
        Robolectric.buildActivity(ExaminationActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);
    }

    @Test
    public void aRefusedOrUnansweredExamTimeTableShowsAnErrorAndClosesTheLoader() throws Exception {
        HomeActivity home = TestSupport.home();
        home.navigationView.getMenu().performIdentifierAction(R.id.tvExameTimeTable, 0);
        ExameTimeTableActivity timeTable = next(home, ExameTimeTableActivity.class);
        // The first load must finish before the session expires, so only the later selection meets
        // the refusal.
        waitFor(() -> timeTable.noDataText.getVisibility() == View.VISIBLE);
        expireSession();
        timeTable.examSpinner.setSelection(2, false);
        showsError(SOMETHING_WENT_WRONG);
        Robolectric.buildActivity(ExameTimeTableActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);

        cutNetwork();
        timeTable.examSpinner.setSelection(1, false);
        showsError(SOMETHING_WENT_WRONG);
        Robolectric.buildActivity(ExameTimeTableActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);
    }
}
