/*
 * Robolectric tests of the fees screens. The yearly summary, with its pie chart and fee-wise dues,
 * is reached from the home icon or drawer, or built directly after the second login; due-details
 * and payment-details screens open from it. Helpers open each screen, change the year and wait
 * until the label names it, then flatten the six figures and the pie slices to strings so one
 * assertion covers each. The checks cover sums, previous and overall dues, zero-due rows left out,
 * years with no total, slice colours, and the common error on refused or unanswered requests.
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
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeesTest {
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    /** student1's fees screen from HomeActivity's fees icon, its default year's dues listed. */
    private static FeesDetailActivity open() throws Exception {
        HomeActivity home = TestSupport.home();
        home.feesIcon.performClick();
        FeesDetailActivity fees = next(home, FeesDetailActivity.class);
        // Waits for the fee-wise list's adapter, so rows can be read as soon as open returns.
        waitFor(() -> fees.feeWiseDuesList.getAdapter() != null);
        return fees;
    }

    /** student2's fees screen: 2024-2025 paid, 2025-2026 unpaid, 2026-2027 default, 2027-2028 no total. */
    private static FeesDetailActivity openStudent2() throws Exception {
        LoginActivity login = TestSupport.login("student2", "secret2", 1);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Built directly once login has started its next activity; it is ready when the info label
        // has text.
        FeesDetailActivity fees = Robolectric.buildActivity(FeesDetailActivity.class).setup().get();
        waitFor(() -> fees.feesInfoLabel.getText().length() > 0);
        return fees;
    }

    private static void select(FeesDetailActivity fees, int position) throws Exception {
        // After the one-argument setSelection, waits for the label to name the newly selected
        // year, the sign that the reply for that year has been shown.
        fees.academicYearSpinner.setSelection(position);
        waitFor(() -> fees.feesInfoLabel.getText().toString().contains(fees.academicYearSpinner.getSelectedItem().toString()));
    }

    /**
     * Six figures in order: total, paid, due, discount, previous due and overall due, separated by
     * spaces.
     */
    private static String figures(FeesDetailActivity fees) {
        return fees.totalFeesText.getText() + " " + fees.totalPaidText.getText() + " " + fees.totalDueText.getText() + " "
                + fees.totalDiscountText.getText() + " " + fees.previousDueText.getText() + " " + fees.overallDueText.getText();
    }

    /** The pie's slices as value=colour. */
    private static List<String> slices(FeesDetailActivity fees) {
        // Pairs entry i's value with colour i, so the list shows which slices exist, their order
        // and their colours.
        PieDataSet set = fees.pieChart.getData().getDataSet();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(set.getEntryForIndex(i).getValue() + "=" + set.getColors().get(i));
        }
        return out;
    }

    @Test
    public void feesShowTheDefaultYearThenTheChosenOne() throws Exception {
        FeesDetailActivity fees = open();
        // Two years for this student, with 2026-2027 preselected.
        assertEquals(2, fees.academicYearSpinner.getCount());
        assertEquals("2026-2027", fees.academicYearSpinner.getSelectedItem());
        assertEquals("Complete Fees Information ( 2026-2027 )", fees.feesInfoLabel.getText().toString());
        // Paid 30000 + due 16000 + discount 2000 = total 48000; overall 17500 = due 16000 +
        // previous 1500.
        assertEquals("48000.0 30000.0 16000.0 2000.0 1500.0 17500.0", figures(fees));
        int red = fees.getColor(R.color.red), blue = fees.getColor(R.color.blueiconclor), logo = fees.getColor(R.color.appLogoColor);
        // due, paid and discount slices
        assertEquals(Arrays.asList("16000.0=" + red, "30000.0=" + blue, "2000.0=" + logo), slices(fees));
        assertEquals(3, fees.feeWiseDuesList.getAdapter().getItemCount());
        // Serial 1 and the fee name come first; the last four figures add up as 22000 + 2000 +
        // 12000 = 36000.
        assertEquals("1\nTuition Fee\n36000.0\n22000.0\n2000.0\n12000.0\n", texts(row(fees.feeWiseDuesList, 0)));

        select(fees, 1);
        waitFor(() -> fees.feeWiseDuesList.getAdapter().getItemCount() == 2);
        // For 2025-2026, 42000 + 1500 + 1500 = 45000, while previous and overall stay at 1500 and
        // 17500: they do not follow the chosen year.
        assertEquals("45000.0 42000.0 1500.0 1500.0 1500.0 17500.0", figures(fees));
        // Book Fee: 4000 = 4000 + 0 + 0.
        assertEquals("2\nBook Fee\n4000.0\n4000.0\n0.0\n0.0\n", texts(row(fees.feeWiseDuesList, 1)));
        assertEquals(View.VISIBLE, fees.pieChart.getVisibility());
        assertEquals(View.GONE, fees.feesInfoNotAvailableText.getVisibility());
    }

    @Test
    public void paymentDetailsListTheYearsReceipts() throws Exception {
        FeesDetailActivity fees = open();
        fees.paymentDetailsText.performClick();
        FeesPaymentDetailsActivity payments = next(fees, FeesPaymentDetailsActivity.class);
        waitFor(() -> payments.paymentsList.getAdapter() != null);
        assertEquals(2, payments.paymentsList.getAdapter().getItemCount());
        // The second receipt's total of 14000 equals paid 14000 plus a discount and a fine of 0.
        assertEquals("Receipt No\nR-2026-0587\nDate\n2026-10-05\nAlt. Receipt No\nA-587\nMode\nCheque\nRemark Type\nTerm 2\n"
                + "Paid Towards\nTuition and Transport\nRemarks\nCheque 004512\nTotal\n14000.0\nPaid : 14000.0\nDiscount : 0.0\nFine : 0.0\n",
                texts(row(payments.paymentsList, 1)));
        // With receipts listed, the no-information text is hidden.
        assertEquals(View.GONE, payments.feeInfoText.getVisibility());

        FeesDetailActivity none = openStudent2();
        // Position 3, 2027-2028, has no total and no receipts, so the payments screen shows only
        // its info text.
        select(none, 3);
        none.paymentDetailsText.performClick();
        FeesPaymentDetailsActivity empty = next(none, FeesPaymentDetailsActivity.class);
        waitFor(() -> empty.feeInfoText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.paymentsList.getVisibility());
    }

    @Test
    public void dueDetailsListOnlyFeesWithADue() throws Exception {
        HomeActivity home = TestSupport.home();
        // Opened from the drawer's fees item instead of the icon; both lead to this screen.
        home.navigationView.getMenu().performIdentifierAction(R.id.tvFeesDetails, 0);
        FeesDetailActivity fees = next(home, FeesDetailActivity.class);
        waitFor(() -> fees.feeWiseDuesList.getAdapter() != null);
        fees.dueDetailsText.performClick();
        FeesDueDetailsActivity dues = next(fees, FeesDueDetailsActivity.class);
        waitFor(() -> dues.dueDetailsList.getAdapter() != null);
        // Admission Fee (nothing due) is left out
        assertEquals(2, dues.dueDetailsList.getAdapter().getItemCount());
        assertEquals("1\nTuition Fee\n12000.0\n", texts(row(dues.dueDetailsList, 0)));
        assertEquals("2\nTransport Fee\n4000.0\n", texts(row(dues.dueDetailsList, 1)));
        // 12000 + 4000 = 16000, the same due the fees screen shows for this year.
        assertEquals("Total Due : 16000.0", dues.totalDueText.getText().toString());

        FeesDetailActivity none = openStudent2();
        select(none, 3);
        // Position 3 again: with no fees, the due screen shows its info text and hides the total.
        none.dueDetailsText.performClick();
        FeesDueDetailsActivity empty = next(none, FeesDueDetailsActivity.class);
        waitFor(() -> empty.feeInfoText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.totalDueText.getVisibility());
    }

    @Test
    public void zeroDueRowsAreLeftOutAndTheRestNumberedFromOne() throws Exception {
        FeesDetailActivity fees = openStudent2();
        fees.dueDetailsText.performClick();
        FeesDueDetailsActivity dues = next(fees, FeesDueDetailsActivity.class);
        waitFor(() -> dues.dueDetailsList.getAdapter() != null);
        // 6003's first fee (Admission Fee) is paid: Tuition Fee (S.No 2) shows as 1
        assertEquals(2, dues.dueDetailsList.getAdapter().getItemCount());
        assertEquals("1\nTuition Fee\n10000.0\n", texts(row(dues.dueDetailsList, 0)));
        assertEquals("2\nTransport Fee\n4000.0\n", texts(row(dues.dueDetailsList, 1)));
        // 10000 + 4000 = 14000, matching the due in the second student's default-year figures.
        assertEquals("Total Due : 14000.0", dues.totalDueText.getText().toString());

        // 2025-2026's Exam Fee has no due at all: it counts as 0 and is left out too
        select(fees, 1);
        fees.dueDetailsText.performClick();
        FeesDueDetailsActivity unpaid = next(fees, FeesDueDetailsActivity.class);
        waitFor(() -> unpaid.dueDetailsList.getAdapter() != null);
        // A single fee remains, carrying all 42000 of that year's due.
        assertEquals(1, unpaid.dueDetailsList.getAdapter().getItemCount());
        assertEquals("Total Due : 42000.0", unpaid.totalDueText.getText().toString());
    }

    @Test
    public void previousDuesAreTheOtherYearsAndAYearWithoutTotalIsNotAvailable() throws Exception {
        FeesDetailActivity fees = openStudent2();
        // the default year is preselected though listed third
        assertEquals("2026-2027", fees.academicYearSpinner.getSelectedItem());
        // previous: 2025-2026's 42000 (2027-2028 has no due); overall adds the default year's 14000
        assertEquals("44000.0 30000.0 14000.0 0.0 42000.0 56000.0", figures(fees));

        select(fees, 3);
        // The year with no total drops its four own figures to 0.0, while previous and overall
        // keep 42000 and 56000.
        assertEquals("0.0 0.0 0.0 0.0 42000.0 56000.0", figures(fees));
        // Both info texts are shown, and the pie and the fee-wise list are hidden.
        assertEquals(View.VISIBLE, fees.feesInfoNotAvailableText.getVisibility());
        assertEquals(View.VISIBLE, fees.feesInfoText.getVisibility());
        assertEquals(View.GONE, fees.pieChart.getVisibility());
        assertEquals(View.GONE, fees.feeWiseDuesList.getVisibility());
    }

    @Test
    public void pieShowsTheDueInRedAndThePaidInBlue() throws Exception {
        FeesDetailActivity fees = openStudent2();
        int red = fees.getColor(R.color.red), blue = fees.getColor(R.color.blueiconclor);
        // no discount: due and paid only
        assertEquals(Arrays.asList("14000.0=" + red, "30000.0=" + blue), slices(fees));
        select(fees, 0);
        // all paid: paid only
        assertEquals(Arrays.asList("40000.0=" + blue), slices(fees));
        select(fees, 1);
        // nothing paid: due only
        assertEquals(Arrays.asList("42000.0=" + red), slices(fees));
    }

    @Test
    public void aRefusedOrUnansweredRequestShowsAnErrorAndClosesTheLoader() throws Exception {
        FeesDetailActivity fees = open();
        expireSession();
        // the chosen year's fee-wise dues
        fees.academicYearSpinner.setSelection(1);
        showsError(SOMETHING_WENT_WRONG);
        fees.dueDetailsText.performClick();
        // The due-details screen still opens; the error comes from its own load.
        next(fees, FeesDueDetailsActivity.class);
        showsError(SOMETHING_WENT_WRONG);
        // A freshly built fees screen's first load fails the same way.
        Robolectric.buildActivity(FeesDetailActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);

        // The same requests with the network cut, plus the payment-details screen's load.
        cutNetwork();
        fees.academicYearSpinner.setSelection(0);
        showsError(SOMETHING_WENT_WRONG);
        fees.dueDetailsText.performClick();
        next(fees, FeesDueDetailsActivity.class);
        showsError(SOMETHING_WENT_WRONG);
        fees.paymentDetailsText.performClick();
        next(fees, FeesPaymentDetailsActivity.class);
        showsError(SOMETHING_WENT_WRONG);
        Robolectric.buildActivity(FeesDetailActivity.class).setup();
        showsError(SOMETHING_WENT_WRONG);
    }
}
