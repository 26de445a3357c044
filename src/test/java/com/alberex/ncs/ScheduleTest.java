/*
 * Drives the screens opened from HomeActivity (timetable, notice board, homework, library, events
 * and holidays) against the stub server and checks each list by the texts of its rows. Most tests
 * sign in through TestSupport.home(), follow an icon click with next(), wait until the list's
 * adapter is set and then read rows through row() and texts(). Homework dates are shared through
 * the static AppConstants.homeworkdataList, which one test fills by hand. Dates expected in rows
 * are built with day() relative to today, so the checks hold on any run date. The last test turns
 * the server's answers into refusals and then into silence, and checks that each screen shows an
 * error.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import app.school.AppConstants;
import app.school.Homework;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    /**
     * Today plus offset days as LocalDate's yyyy-MM-dd text; day(-12), for example, is twelve days
     * ago.
     */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /** The subjects of a day's periods, each followed by a comma. */
    private static String subjects(RecyclerView periods) {
        // Reads every adapter position through row(), so the adapter must already be set; an empty
        // adapter gives an empty string.
        StringBuilder subjects = new StringBuilder();
        for (int i = 0; i < periods.getAdapter().getItemCount(); i++) {
            subjects.append(((TextView) row(periods, i).findViewById(R.id.tvSubjectName)).getText()).append(',');
        }
        return subjects.toString();
    }

    @Test
    public void timeTableTabsShowEachDaysPeriodsWithBreakRowsLabelled() throws Exception {
        HomeActivity home = TestSupport.home();
        home.timeTableIcon.performClick();
        TimeTableActivity timeTable = next(home, TimeTableActivity.class);
        // One expected string per tab in tab order, with break rows showing their label in place
        // of a subject.
        String[] days = {"English,Mathematics,SHORT BREAK,Science,LUNCH BREAK,Hindi,", "Mathematics,LUNCH BREAK,Social Studies,",
                "Science,LUNCH BREAK,English,", "Hindi,LUNCH BREAK,Computer,", "Mathematics,LUNCH BREAK,Art,",
                "Physical Education,SHORT BREAK,Library,"};
        for (int tab = 0; tab < days.length; tab++) {
            // Selecting a tab replaces the list, so the RecyclerView is looked up again by id on
            // each pass instead of being kept.
            timeTable.tabLayout.getTabAt(tab).select();
            waitFor(() -> true);
            assertEquals(days[tab], subjects(timeTable.findViewById(R.id.rvTimeTable)));
        }
        timeTable.tabLayout.getTabAt(0).select();
        waitFor(() -> true);
        RecyclerView monday = timeTable.findViewById(R.id.rvTimeTable);
        // An ordinary period row: its number, subject, teacher and start and end times, with the
        // llLight indicator shown.
        assertEquals("1\nEnglish\nMs. Das\n09:00\n - \n09:45\n", texts(row(monday, 0)));
        assertEquals(View.VISIBLE, row(monday, 0).findViewById(R.id.llLight).getVisibility());
        // break rows: a label instead of a subject, no indicator and no divider
        View lunch = row(monday, 4);
        // Position 4 on the first tab is LUNCH BREAK (English 0, Mathematics 1, SHORT BREAK 2,
        // Science 3); its row holds the lower-case label and the upper-case name.
        assertEquals("lunch break\nLUNCH BREAK\n12:15\n - \n13:00\n", texts(lunch));
        assertEquals(View.GONE, lunch.findViewById(R.id.llLight).getVisibility());
        assertEquals(View.GONE, lunch.findViewById(R.id.view).getVisibility());
    }

    @Test
    public void noticeBoardShowsTitleQuotedNoticeAndDate() throws Exception {
        HomeActivity home = TestSupport.home();
        home.findViewById(R.id.ivNoticeBoard).performClick();
        NoticeBoardActivity notices = next(home, NoticeBoardActivity.class);
        waitFor(() -> notices.noticeRecycler.getAdapter() != null);
        // Three notices arrive; rows 0 and 2 are the first and last, and each notice's text is
        // wrapped in single quotes.
        assertEquals(3, notices.noticeRecycler.getAdapter().getItemCount());
        assertEquals("Half Yearly Exams\n'Half yearly exams begin on 21 December.'\n2026-12-10\n", texts(row(notices.noticeRecycler, 0)));
        assertEquals("Parent Teacher Meeting\n'PTM on 12 December from 10 AM.'\n2026-11-28\n", texts(row(notices.noticeRecycler, 2)));
        assertEquals(View.GONE, notices.noNoticeText.getVisibility());
    }

    @Test
    public void homeworkListsTodaysEntriesAndATappedDateOpensItsEntries() throws Exception {
        HomeActivity home = TestSupport.home();
        home.findViewById(R.id.ivHomeWork).performClick();
        HomeWorkActivity homework = next(home, HomeWorkActivity.class);
        // The calendar opens with today selected, which is why today's entries are the ones
        // listed.
        assertEquals(CalendarDay.today(), homework.cvCalender.getSelectedDate());
        waitFor(() -> homework.rvHomeWork.getAdapter() != null);
        // the month's entries are loaded (today's two, and yesterday's or tomorrow's), today's are listed
        assertTrue(AppConstants.homeworkdataList.size() >= 3);
        for (Homework entry : AppConstants.homeworkdataList) {
            // substring(0, 7) keeps the yyyy-MM part, so every loaded entry must fall in the
            // current month.
            assertEquals(day(0).substring(0, 7), entry.homeworkDate.substring(0, 7));
        }
        assertEquals(2, homework.rvHomeWork.getAdapter().getItemCount());
        // Today's two entries are expected with Mathematics first and English second.
        String mathematics = "Mathematics\nExercise 7.2, questions 1-10.\n" + day(0) + "\n";
        String english = "English\nWrite a letter to your friend about sports day.\n" + day(0) + "\n";
        assertEquals(mathematics, texts(row(homework.rvHomeWork, 0)));
        assertEquals(english, texts(row(homework.rvHomeWork, 1)));

        // yesterday (Science), or tomorrow (Hindi) on the first of a month
        LocalDate other = LocalDate.now().getDayOfMonth() > 1 ? LocalDate.now().minusDays(1) : LocalDate.now().plusDays(1);
        // The other date is yesterday, or tomorrow on the first of a month, so it stays inside the
        // loaded month. CalendarDay.from takes the month one lower than LocalDate's 1 to 12 value,
        // so March (3) is passed as 2.
        dayView(homework.cvCalender, CalendarDay.from(other.getYear(), other.getMonthValue() - 1, other.getDayOfMonth())).performClick();
        HomeworkDetailsActivity details = next(homework, HomeworkDetailsActivity.class);
        assertEquals("(" + other + ")", details.tvCompleteDate.getText().toString());
        assertEquals(1, details.rvHomeWork.getAdapter().getItemCount());
        // The entry expected depends on which side of today the tapped date lies: Science for
        // yesterday, Hindi for tomorrow.
        assertEquals((other.isBefore(LocalDate.now()) ? "Science\nDraw and label the parts of a flower.\n" : "Hindi\nLearn the poem on page 42.\n")
                + other + "\n", texts(row(details.rvHomeWork, 0)));

        // opened again, the screen is on today again
        home.findViewById(R.id.ivHomeWork).performClick();
        // Opening the screen again must list today's entries, not the date tapped above.
        HomeWorkActivity again = next(home, HomeWorkActivity.class);
        waitFor(() -> again.rvHomeWork.getAdapter() != null);
        assertEquals(mathematics, texts(row(again.rvHomeWork, 0)));
        assertEquals(english, texts(row(again.rvHomeWork, 1)));
    }

    /** The calendar's cell of that date (the library's DayView is not public). */
    private static View dayView(View view, CalendarDay date) throws Exception {
        // Searches the view tree depth first. A cell that is visible and whose getDate equals the
        // date is returned; any other DayView ends that branch with null, and its children are not
        // searched.
        if (view.getClass().getSimpleName().equals("DayView") && view.getVisibility() == View.VISIBLE) {
            Method getDate = view.getClass().getMethod("getDate");
            // setAccessible is needed because the cell's class is not public, even though getDate
            // is found with getMethod.
            getDate.setAccessible(true);
            return date.equals(getDate.invoke(view)) ? view : null;
        }
        // The instanceof test in the loop condition runs plain views for zero passes, so they
        // return null below.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = dayView(((ViewGroup) view).getChildAt(i), date);
            if (found != null) {
                return found;
            }
        }
        // Null when no visible cell holds the date, for example a day outside the month on show;
        // the caller then fails on performClick.
        return null;
    }

    @Test
    public void homeworkDetailsOfADateWithoutEntriesShowTheEmptyText() throws Exception {
        // The list is filled by hand with entries on the days on either side of the asked date, so
        // only a match on that exact date would count.
        AppConstants.homeworkdataList.clear();
        AppConstants.homeworkdataList.add(new Homework("Mathematics", "Sums", "2026-12-16"));
        AppConstants.homeworkdataList.add(new Homework("Science", "Flower", "2026-12-14"));
        HomeworkDetailsActivity details = Robolectric.buildActivity(HomeworkDetailsActivity.class,
                new Intent().putExtra("Date", "2026-12-15")).setup().get();
        assertEquals("(2026-12-15)", details.tvCompleteDate.getText().toString());
        assertEquals(View.VISIBLE, details.tvNoHomeWork.getVisibility());
        assertEquals(View.GONE, details.rvHomeWork.getVisibility());
    }

    @Test
    public void libraryShowsRemainingDaysBeforeTheDueDateAndOverdueDaysAfterIt() throws Exception {
        HomeActivity home = TestSupport.home();
        home.findViewById(R.id.ivLibrary).performClick();
        LibraryActivity library = next(home, LibraryActivity.class);
        waitFor(() -> library.libraryList.getAdapter() != null);
        assertEquals(3, library.libraryList.getAdapter().getItemCount());
        View overdue = row(library.libraryList, 0);
        // Each book spans 14 days from issue to due date (-26 to -12, -6 to 8, -14 to 0). An
        // overdue book shows how many days late it is, so 12 here, with tvExtraDays visible and
        // the red background.
        assertEquals("BookNo : LIB-0231\nTitle : The Jungle Book\nSubject : English\nIssued On : " + day(-26)
                + "\nDue Date : " + day(-12) + "\n12\nDays\n", texts(overdue));
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.tvExtraDays).getVisibility());
        assertEquals(R.drawable.round_button_red_absent, shadowOf(overdue.findViewById(R.id.llDays).getBackground()).getCreatedFromResId());
        View remaining = row(library.libraryList, 1);
        assertEquals("BookNo : LIB-0487\nTitle : Fun with Fractions\nSubject : Mathematics\nIssued On : " + day(-6)
                + "\nDue Date : " + day(8) + "\n8\nDays\n", texts(remaining));
        assertEquals(View.VISIBLE, remaining.findViewById(R.id.tvRemainingDays).getVisibility());
        assertEquals(R.drawable.round_button_fees_paid, shadowOf(remaining.findViewById(R.id.llDays).getBackground()).getCreatedFromResId());
        // due today: 0 days left, also on a row that showed the overdue book before
        View dueToday = rebound(library.libraryList, 0, 2);
        // rebound() shows the book at position 2 on the view that held position 0, so any overdue
        // state left from that row must be replaced.
        assertEquals("BookNo : LIB-0502\nTitle : Stories of the Stars\nSubject : Science\nIssued On : " + day(-14)
                + "\nDue Date : " + day(0) + "\n0\nDays\n", texts(dueToday));
        // Zero days left still counts as remaining: the paid background, not the red one.
        assertEquals(R.drawable.round_button_fees_paid, shadowOf(dueToday.findViewById(R.id.llDays).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, library.emptyView.getVisibility());
    }

    @Test
    public void withoutRecordsNoticeBoardAndLibraryShowTheirEmptyTexts() throws Exception {
        // student2 on the second branch has no notices and no library books. Waiting for the next
        // screen ensures the sign-in finished before both screens are built directly.
        LoginActivity login = TestSupport.login("student2", "secret2", 1);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        NoticeBoardActivity notices = Robolectric.buildActivity(NoticeBoardActivity.class).setup().get();
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        waitFor(() -> notices.noNoticeText.getVisibility() == View.VISIBLE && library.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notices.noticeRecycler.getVisibility());
        // The library leaves its adapter null when there are no books, while the notice board
        // hides its RecyclerView.
        assertEquals(null, library.libraryList.getAdapter());
    }

    @Test
    public void eventsShowTheChosenMonthOfAYearOfTheDefaultAcademicYear() throws Exception {
        HomeActivity home = TestSupport.home();
        home.findViewById(R.id.ivEvents).performClick();
        EventsActivity events = next(home, EventsActivity.class);
        waitFor(() -> events.yearSpinner.getAdapter() != null);
        // the first and last year of the default academic year 2026-06-01 .. 2027-04-30
        assertEquals(2, events.yearSpinner.getCount());
        assertEquals("2026", events.yearSpinner.getItemAtPosition(0));
        assertEquals("2027", events.yearSpinner.getItemAtPosition(1));
        assertEquals(12, events.monthSpinner.getCount());
        // The month spinner lists all 12 months and starts on position 0.
        assertEquals("Jan", events.monthSpinner.getSelectedItem());

        // Passing false to setSelection selects without animation; the spinner's listener still
        // sees the change and reloads events.
        events.yearSpinner.setSelection(0, false);
        events.monthSpinner.setSelection(11, false);
        waitFor(() -> events.eventsRecyclerView.getAdapter() != null && events.eventsRecyclerView.getAdapter().getItemCount() == 2);
        // Year position 0 with month position 11 becomes eventsDate, the first of the chosen
        // month; position 11 is the twelfth month.
        assertEquals("2026-12-01", events.eventsDate);
        assertEquals("Meeting\nDate : 2026-12-12\nTitle : Parent Teacher Meeting\nDetails : Class teachers meet parents, 10 AM to 1 PM.\n",
                texts(row(events.eventsRecyclerView, 0)));
        assertEquals("Event\nDate : 2026-12-19\nTitle : Annual Sports Day\nDetails : Track events on the school ground.\n",
                texts(row(events.eventsRecyclerView, 1)));
        assertEquals(View.GONE, events.emptyTextView.getVisibility());

        // January 2026 has none
        events.monthSpinner.setSelection(0, false);
        // An empty month hides the list and shows the empty text.
        waitFor(() -> events.emptyTextView.getVisibility() == View.VISIBLE);
        assertEquals("2026-01-01", events.eventsDate);
        assertEquals(View.GONE, events.eventsRecyclerView.getVisibility());

        // another year keeps the chosen month
        events.yearSpinner.setSelection(1, false);
        waitFor(() -> events.eventsRecyclerView.getVisibility() == View.VISIBLE);
        // Changing the year keeps month position 0, so eventsDate moves to the first of the same
        // month in the other year.
        assertEquals("2027-01-01", events.eventsDate);
        assertEquals(1, events.eventsRecyclerView.getAdapter().getItemCount());
        assertEquals("Exam\nDate : 2027-01-18\nTitle : Unit Test 3\nDetails : Unit test 3 begins.\n", texts(row(events.eventsRecyclerView, 0)));
    }

    @Test
    public void holidaysListTheBranchsHolidays() throws Exception {
        HomeActivity home = TestSupport.home();
        home.findViewById(R.id.ivHoliday).performClick();
        HolidayActivity holidays = next(home, HolidayActivity.class);
        waitFor(() -> holidays.holidayRecycler.getAdapter() != null);
        assertEquals(3, holidays.holidayRecycler.getAdapter().getItemCount());
        // The first and last day both count, so two consecutive dates give 2, and the break
        // running over the year end gives 6.
        assertEquals("Diwali\nFestival of lights\n2026-11-09 - 2026-11-10\nDays : 2\n", texts(row(holidays.holidayRecycler, 0)));
        assertEquals("Winter Break\nSchool closed for winter\n2026-12-28 - 2027-01-02\nDays : 6\n", texts(row(holidays.holidayRecycler, 2)));
    }

    @Test
    public void aRecreatedTimeTableShowsTheRestoredDayOnly() throws Exception {
        // Called only to be signed in; the HomeActivity it returns is not used.
        TestSupport.home();
        ActivityController<TimeTableActivity> controller = Robolectric.buildActivity(TimeTableActivity.class).setup();
        // Tab 4 is chosen so the restored day differs from the default first tab.
        controller.get().tabLayout.getTabAt(4).select();
        waitFor(() -> true);
        controller.recreate();
        waitFor(() -> true);
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // After recreate the fragment manager must hold a single fragment, so a restored day
        // fragment is not shown next to a newly added one.
        assertEquals(1, fragments.size());
        // Friday's periods
        assertEquals("Mathematics,LUNCH BREAK,Art,", subjects(fragments.get(0).getView().findViewById(R.id.rvTimeTable)));
    }

    @Test
    public void aRefusedOrUnansweredRequestShowsAnErrorAndClosesTheLoader() throws Exception {
        HomeActivity home = TestSupport.home();
        home.findViewById(R.id.ivEvents).performClick();
        EventsActivity events = next(home, EventsActivity.class);
        waitFor(() -> events.yearSpinner.getAdapter() != null);
        events.yearSpinner.setSelection(0, false);
        events.monthSpinner.setSelection(11, false);
        waitFor(() -> events.eventsRecyclerView.getChildCount() == 2);
        // The expired session makes the next request fail while the list for the earlier month is
        // still on screen.
        expireSession();
        events.monthSpinner.setSelection(9, false);
        showsError(SOMETHING_WENT_WRONG);
        // the month on show before the change is no longer listed
        assertEquals(0, events.eventsRecyclerView.getChildCount());
        // Each of these screens loads when it is set up, so building one is enough to send a
        // request that must fail.
        List<Class<? extends Activity>> screens = Arrays.asList(EventsActivity.class, HomeWorkActivity.class, NoticeBoardActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Robolectric.buildActivity(screen).setup();
            showsError(SOMETHING_WENT_WRONG);
        }

        // After the session failures, the same checks run again with the network cut, so both a
        // refused request and one with no answer are covered.
        cutNetwork();
        events.monthSpinner.setSelection(10, false);
        showsError(SOMETHING_WENT_WRONG);
        for (Class<? extends Activity> screen : screens) {
            Robolectric.buildActivity(screen).setup();
            showsError(SOMETHING_WENT_WRONG);
        }
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        showsError(SOMETHING_WENT_WRONG);
        // The library screen must also hide its progress bar when its request fails.
        assertEquals(View.GONE, library.progressBar.getVisibility());
    }
}
