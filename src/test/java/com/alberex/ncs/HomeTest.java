/*
 * Robolectric tests of the home screen and the profile screens around it. They check the student,
 * school and fee fields that home fills in, and that each icon and drawer item starts the expected
 * activity or the share and rate intents. They check that the logout icon, back and drawer logout
 * each ask through an alert dialog, and that only a positive answer finishes home. The
 * full-profile tabs and the single-record profile must show the student's data, and the latter
 * must show the common error once the session has expired.
 */
package com.alberex.ncs;

import static com.alberex.ncs.TestSupport.SOMETHING_WENT_WRONG;
import static com.alberex.ncs.TestSupport.next;
import static com.alberex.ncs.TestSupport.showsError;
import static com.alberex.ncs.TestSupport.texts;
import static com.alberex.ncs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    @Test
    public void homeShowsTheStudentSchoolAndFees() throws Exception {
        HomeActivity home = TestSupport.home();
        // The school name appearing is taken as the sign that home's data has arrived; the other
        // fields are read after it.
        waitFor(() -> home.schoolNameText.getText().length() > 0);
        assertEquals("NCS Main", home.schoolNameText.getText().toString());
        assertEquals("Asha Verma", home.userNameText.getText().toString());
        // Course and medium keep a trailing comma, and the lines below carry their label prefix in
        // the same text.
        assertEquals("Class 8,", home.courseText.getText().toString());
        assertEquals("English,", home.mediumText.getText().toString());
        assertEquals("A", home.sectionText.getText().toString());
        assertEquals("Roll No : 14", home.rollNoText.getText().toString());
        assertEquals("Sex : Female", home.genderText.getText().toString());
        assertEquals("Mobile No : 98450-11111", home.mobileText.getText().toString());
        assertEquals("Student Id : NCS1001", home.studentIdText.getText().toString());
        assertEquals("Admission No : ADM-2019-045", home.admissionNoText.getText().toString());
        assertEquals("Fees Payments and Due Summary of 2026-2027", home.academicYearText.getText().toString());
        // These match the fees screen's default year: 30000 + 16000 + 2000 = 48000.
        assertEquals("48000.0", home.totalFeesText.getText().toString());
        assertEquals("30000.0", home.totalPaidText.getText().toString());
        assertEquals("16000.0", home.totalDueText.getText().toString());
        assertEquals("2000.0", home.totalDiscountText.getText().toString());
        // the due of the previous (not default) year
        assertEquals("1500.0", home.previousDueText.getText().toString());
        // The drawer header repeats the student's name.
        TextView navName = home.navigationView.getHeaderView(0).findViewById(R.id.tvStudentName);
        assertEquals("Asha Verma", navName.getText().toString());
    }

    @Test
    public void everyIconAndDrawerItemOpensItsScreen() throws Exception {
        HomeActivity home = TestSupport.home();
        // Each pair is a clickable view id and the activity it should start.
        Object[][] icons = {{R.id.ivNoticeBoard, NoticeBoardActivity.class}, {R.id.ivTimeTable, TimeTableActivity.class},
                {R.id.ivLibrary, LibraryActivity.class}, {R.id.ivAttaindance, AttendanceActivity.class},
                {R.id.ivFees, FeesDetailActivity.class}, {R.id.ivHomeWork, HomeWorkActivity.class},
                {R.id.ivExam, ExaminationActivity.class}, {R.id.ivEvents, EventsActivity.class},
                {R.id.ivHoliday, HolidayActivity.class}, {R.id.ivFaceBook, FaceBookActivity.class},
                {R.id.ivYoutube, YouTubeActivity.class}, {R.id.rlStudentInformation, StudentCompleteProfileDetailsActivity.class},
                {R.id.llEduSpark, EduSparkWebViewActivity.class}};
        for (Object[] icon : icons) {
            home.findViewById((Integer) icon[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the start it caused.
            assertEquals(((Class<?>) icon[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The reminder item leads to the notice-board screen, the same one as the notice icon.
        Object[][] items = {{R.id.tvContactUs, SchoolAddressDetailsActivity.class}, {R.id.tvExameTimeTable, ExameTimeTableActivity.class},
                {R.id.tvFeesDetails, FeesDetailActivity.class}, {R.id.tvChangePassword, ChangePasswordActivity.class},
                {R.id.tvReminder, NoticeBoardActivity.class}};
        for (Object[] item : items) {
            home.navigationView.getMenu().performIdentifierAction((Integer) item[0], 0);
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // both point at this app's store page
        home.navigationView.getMenu().performIdentifierAction(R.id.tvShareApp, 0);
        Intent share = shadowOf(home).getNextStartedActivity();
        // Sharing uses ACTION_SEND with the store link as extra text.
        assertEquals(Intent.ACTION_SEND + " Hey check out my app at: https://play.google.com/store/apps/details?id=com.alberex.ncs",
                share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        home.navigationView.getMenu().performIdentifierAction(R.id.tvRateUS, 0);
        Intent rate = shadowOf(home).getNextStartedActivity();
        // Rating uses ACTION_VIEW with the store link as the intent's data.
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.alberex.ncs", rate.getAction() + " " + rate.getData());
    }

    @Test
    public void logoutAndBackAskFirstAndOnlyYesCloses() throws Exception {
        HomeActivity home = TestSupport.home();
        // Three ways to ask: the logout icon, the back key and the drawer's logout item.
        Runnable[] asks = {() -> home.logOutIcon.performClick(), home::onBackPressed,
                () -> home.navigationView.getMenu().performIdentifierAction(R.id.tvLogout, 0)};
        for (Runnable ask : asks) {
            // Answering no must leave home running each time.
            answer(ask, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(home.isFinishing());
        }
        // Only back is tried with yes, and that finishes home.
        answer(home::onBackPressed, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    private static void answer(Runnable ask, int button) throws Exception {
        // Runs the action that should show a dialog, takes the newest dialog, clicks the given
        // button and waits until it closes, so the next call works with a new dialog.
        ask.run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void fullProfileTabsShowTheStudentsRecord() throws Exception {
        HomeActivity home = TestSupport.home();
        home.studentInfoLayout.performClick();
        StudentCompleteProfileDetailsActivity profile = next(home, StudentCompleteProfileDetailsActivity.class);
        assertEquals("Asha Verma", profile.userName.getText().toString());
        assertEquals("Roll No : 14", profile.rollNo.getText().toString());
        // The view pager's pages are gathered as text lines, and that text serves as the assertion
        // message so a failure shows what was found.
        String student = texts(profile.viewPager);
        assertTrue(student, student.contains("2012-08-14\n") && student.contains("1234-5678-9012\n")
                && student.contains("Class 8\n") && student.contains("Hindi\n") && student.contains("Mole on left cheek\n"));
        // An empty field shows -NA- beneath its label.
        assertTrue(student, student.contains("Identity Mark 2\n-NA-\n"));

        profile.tabLayout.getTabAt(1).select();
        // The condition is always true, so waitFor gives the tab change a pass before the pages
        // are read.
        waitFor(() -> true);
        String parents = texts(profile.viewPager);
        assertTrue(parents, parents.contains("Rakesh Verma\n") && parents.contains("98450-22222\n") && parents.contains("Sunita Verma\n"));
        assertTrue(parents, parents.contains("Mother Occupation\n-NA-\n"));

        profile.tabLayout.getTabAt(2).select();
        waitFor(() -> true);
        String others = texts(profile.viewPager);
        assertTrue(others, others.contains("0012345678\n") && others.contains("Northfield Bank\n"));
        assertTrue(others, others.contains("-NA-\n"));
    }

    @Test
    public void studentProfileShowsTheRecordOfTheGivenInstitutionIdAndOpensHome() throws Exception {
        LoginActivity login = TestSupport.login("student1", "secret1", 0);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The record to show comes from the institutionId extra placed in the intent before setup.
        Intent intent = new Intent().putExtra("institutionId", "1001");
        StudentProfileActivity profile = Robolectric.buildActivity(StudentProfileActivity.class, intent).setup().get();
        waitFor(() -> profile.userName.getText().length() > 0);
        assertEquals("Asha Verma", profile.userName.getText().toString());
        assertEquals("NCS1001", profile.studentId.getText().toString());
        assertEquals("ADM-2019-045", profile.admissionNo.getText().toString());
        // Tapping the profile opens home.
        profile.profileLayout.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        TestSupport.expireSession();
        StudentProfileActivity refused = Robolectric.buildActivity(StudentProfileActivity.class, intent).setup().get();
        showsError(SOMETHING_WENT_WRONG);
        // After the refusal, the name field stays empty.
        assertEquals("", refused.userName.getText().toString());
    }
}
