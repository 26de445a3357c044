/*
 * Handles the Retrofit result for a list of per-year fee summaries and drives the fee screen of
 * FeesDetailActivity. onResponse walks the list once, writing each entry into the activity's
 * working fields, appending to its summary and year lists, summing dues and filling the headline
 * views for the default year. It then builds a spinner of year labels, preselects the default year
 * and installs a listener. On each selection that listener scans the same response for the
 * matching year and either refreshes totals, links, pie chart and fee-wise dues, or shows the
 * not-available message. A null body or a transport error ends in onFailure, which hides the
 * loader and shows a toast.
 */
package app.school;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.alberex.ncs.FeesDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity so both callbacks can write its fields and views directly. On Android,
 * Retrofit delivers these callbacks on the main thread, which these direct view updates rely on.
 */
public class FeesLoadCallback implements Callback<List<FeeSummary>> {
    public final FeesDetailActivity activity;

    public FeesLoadCallback(FeesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<FeeSummary>> call, Throwable t) {
        // Failures are logged, the loader is hidden and a message shown; no view is changed here.
        Log.e("Response Fees Error",  "Error: " + t.getMessage());
        this.activity.loader.hideProgress();
        Toast.makeText(this.activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<FeeSummary>> call, Response<List<FeeSummary>> response) {
        // Retrofit leaves body() null for a non-2xx response. A status such as 500 therefore
        // reaches onFailure as an Exception with the message "HTTP 500", and the return keeps the
        // loop from running on null.
        final List<FeeSummary> academicYearFeesData = response.body();
        if (academicYearFeesData == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("Response fees:",  "response.body(): " + response.body().size());
        if (academicYearFeesData.size() != 0) {
            String defaultYear = null;
            for (int i = 0; i < academicYearFeesData.size(); i++) {
                // The static FeesDetailActivity.enrollId is shared across instances. After the
                // loop it holds the last entry's id, not necessarily the default year's.
                FeesDetailActivity.enrollId = academicYearFeesData.get(i).enrollId;
                // academicYear and the four totals are activity fields reused as scratch space for
                // the current entry. After the loop the totals still hold the last entry's values.
                this.activity.academicYear = academicYearFeesData.get(i).academicYear;

                // When a value is null, the field keeps the 0.0 set here, so a missing due adds
                // nothing to the due sums.
                this.activity.totalFees = this.activity.totalPaid = this.activity.totalDiscount = this.activity.totalDue = 0.0;
                if (academicYearFeesData.get(i).totalFee != null) {
                   this.activity.totalFees = academicYearFeesData.get(i).totalFee;
                } else
                    Log.e("Total fees value", "Total Fees Value is null: " + this.activity.totalFees);
                if (academicYearFeesData.get(i).paid != null) {
                   this.activity.totalPaid = academicYearFeesData.get(i).paid;
                } else
                    Log.e("Total fees value", "Paid Value is null: " + this.activity.totalPaid);
                if (academicYearFeesData.get(i).discount != null) {
                   this.activity.totalDiscount = academicYearFeesData.get(i).discount;
                } else
                    Log.e("Total fees value", "Paid Value is null: " + this.activity.totalDiscount);
                if (academicYearFeesData.get(i).due != null) {
                    this.activity.totalDue = academicYearFeesData.get(i).due;
                } else
                    Log.e("Total fees value", "DUE Value is null: " + this.activity.totalDue);

                this.activity.isDefaultYear = academicYearFeesData.get(i).defaultYear; //Default Year

                Log.e("Response fees:",  "EnrollId: " + FeesDetailActivity.enrollId);
                Log.e("Response fees:", "AcademicYear: " + this.activity.academicYear);
                Log.e("Response fees:", "TotalFee: " + this.activity.totalFees);
                Log.e("Response fees:",  "Paid: "+this.activity.totalPaid);
                Log.e("Response fees:",  "Discount: "+this.activity.totalDiscount);
                Log.e("Response fees:",  "Due: "+this.activity.totalDue);
                Log.e("Response fees:",  "DefaultYear: "+this.activity.isDefaultYear);
                Log.e("Response fees:",  "-----------------END---------------------");

                // feeSummaries and academicYears are never cleared here, so each response appends
                // to what is already there.
                this.activity.feeSummaries.add(new FeeSummary(
                        FeesDetailActivity.enrollId,
                        this.activity.academicYear,
                        this.activity.totalFees,
                        this.activity.totalPaid,
                        this.activity.totalDiscount,
                        this.activity.totalDue,
                        this.activity.isDefaultYear));

                // Dues of years other than the default year count as previous dues
                if (!this.activity.isDefaultYear) {
                    this.activity.previousDue+=this.activity.totalDue;
                    Log.e("previousYearDues:",  "previousYearDue(i) false(i): " + this.activity.previousDue);
                }

                // Example: entries 2022-23 (due 500.0, not default) and 2023-24 (due 300.0,
                // default), starting from 0.0, give previousDue 500.0 and overallDue 800.0.
                // Neither sum is reset in this method, so a second response adds on top of the
                // first.
                this.activity.overallDue+=this.activity.totalDue;

                Log.e("previousYearDues:",  "overAllDue(i) : " + this.activity.overallDue);

                // Only the default year's figures reach the headline views here. With no default
                // entry they keep whatever text they had before.
                if (this.activity.isDefaultYear){
                    defaultYear = this.activity.academicYear;
                    this.activity.totalFeesText.setText("" + this.activity.totalFees);
                    this.activity.totalPaidText.setText("" + this.activity.totalPaid);
                    this.activity.totalDueText.setText("" + this.activity.totalDue);
                    this.activity.totalDiscountText.setText("" + this.activity.totalDiscount);
                }

                // This FeeSummary is built from the year alone. academicYears feeds the spinner
                // labels, while feeSummaries keeps the full figures.
                this.activity.academicYears.add(new FeeSummary(this.activity.academicYear));
            }
            // With no default entry, academicYear becomes null and isDefaultYear false, so no
            // preselection happens.
            this.activity.isDefaultYear = defaultYear != null;
            this.activity.academicYear = defaultYear;

            this.activity.previousDueText.setText("" + this.activity.previousDue);
            this.activity.overallDueText.setText("" + this.activity.overallDue);

            Log.e("previousYearDues:",  "previousYearDue false: "+this.activity.previousDue);
            Log.e("previousYearDues:",  "overAllDue : "+this.activity.overallDue);



          // yearLabels holds the spinner labels. The listener below finds the chosen year through
          // yearLabels[position], so yearLabels and the spinner contents must stay the same length and order.
          final String[] yearLabels = new String[this.activity.academicYears.size()];
            for (int i = 0; i < this.activity.academicYears.size(); i++) {
                yearLabels[i] = this.activity.academicYears.get(i).academicYear;
                Log.e("Response Spinner Academic List",  "code[i]: " + yearLabels[i]);
            }

            // The adapter is given the yearLabels array, so entries added to academicYears later
            // do not reach the spinner until a new adapter is set.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity,
                    android.R.layout.simple_spinner_item, yearLabels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.academicYearSpinner.setAdapter(adapter);

            // isDefaultYear and academicYear were set back to the default entry (the last one if several),
            // so that year is preselected; without one the spinner keeps its first item.
            if (this.activity.isDefaultYear) {
                Log.e("Selection Spinner Position",  "AcademicYear setSelection Default true: " + this.activity.isDefaultYear);

                // Matching is by label text and stops at the first hit. With repeated labels, for
                // example after a second response appended the same years, the earliest matching
                // position is selected.
                for (int i=0; i< this.activity.academicYearSpinner.getCount(); i++){
                    if (activity.academicYearSpinner.getItemAtPosition(i).toString().equals(this.activity.academicYear)){
                        this.activity.academicYearSpinner.setSelection(i);
                        Log.e("Selection Spinner Position", "AcademicYear setSelection Default true: " + this.activity.academicYear);
                        break;
                    }
                }
            }

            // The listener closes over this response's list and this yearLabels array. A later
            // response installs its own listener, which replaces this one.
            this.activity.academicYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, final int position, long id) {

                    Log.e("spinner_AcademicYear",  "academicYearFeesData.size(): " + academicYearFeesData.size());
                    // Boxed Doubles allow the null test below. A value that is null for one entry
                    // counts as 0.0: each entry starts from 0.0 (totalFee is copied even when null).
                    Double totalFee = 0.0, paid = 0.0, discount = 0.0, due = 0.0;
                    // Entries are scanned by year rather than indexed by position, because
                    // yearLabels may also hold years from earlier responses. Each entry whose year
                    // equals the label updates the views, so with duplicate years the last match's
                    // values remain and loadFeeWiseDues runs once per match.
                    for (int i = 0; i < academicYearFeesData.size(); i++) {
                        paid = discount = due = 0.0;
                        int enrollId = academicYearFeesData.get(i).enrollId;
                        String academicYear = academicYearFeesData.get(i).academicYear;

                        // This checks the entry, not the field, so a null totalFee is
                        // copied as null. That is what lets the branch below tell a missing total
                        // apart.
                        if (academicYearFeesData.get(i) != null) {
                            totalFee = academicYearFeesData.get(i).totalFee;
                        } else
                            Log.e("Total Fees1", "TotalFees1 null: " + totalFee);
                        if (academicYearFeesData.get(i).paid != null) {
                            paid = academicYearFeesData.get(i).paid;
                        } else
                            Log.e("Paid1", "Paid1 null: " + paid);
                        if (academicYearFeesData.get(i).discount != null) {
                            discount = academicYearFeesData.get(i).discount;
                        } else
                            Log.e("Discount1", "Discount1 null: " + discount);
                        if (academicYearFeesData.get(i).due != null) {
                            due = academicYearFeesData.get(i).due;
                        } else
                            Log.e("Due1", "Due1 null: " + due);
                        boolean defaultYear = academicYearFeesData.get(i).defaultYear; //Default Year



                        Log.e("EnrollId1", "EnrollId1 : " + enrollId);
                        Log.e("AcademicYear1", "AcademicYear1: " + academicYear);
                        Log.e("TotalFee1", "TotalFee1: " + totalFee);
                        Log.e("Paid1", "Paid1: " + paid);
                        Log.e("Discount1", "Discount1: " + discount);
                        Log.e("Due1", "Due1: " + due);
                        Log.e("DefaultYear1", "DefaultYear1: " + defaultYear);
                        Log.e("", "---------------END Spinner Click-----------");


                        // Example: with yearLabels {"2022-23", "2023-24"} and position 1, only the
                        // "2023-24" entry passes. If it has totalFee 10000.0, paid 6000.0,
                        // discount 1000.0 and due null, the views show 10000.0, 6000.0, 0.0 and
                        // 1000.0, and updatePieChart gets (6000.0, 0.0, 1000.0).
                        if (yearLabels[position].equals(academicYear)) {

                            Log.e("CODE ACADEMIC YEAR",  "code[position]: " + yearLabels[position]);

                            Log.e("CODE ACADEMIC YEAR",  "AcademicYear1 : "+academicYear);
                            if (totalFee != null) {

                                activity.pieChart.setVisibility(View.VISIBLE);
                                activity.totalFeesText.setText("" + totalFee);
                                activity.totalPaidText.setText("" + paid);
                                activity.totalDueText.setText("" + due);
                                activity.totalDiscountText.setText("" + discount);
                                String enrollIdText = "" + enrollId;
                                // The listeners are rebound on every selection, so the payment and
                                // due screens open for the selected year's enrollId, passed as
                                // text.
                                activity.paymentDetailsText.setOnClickListener(new FeesPaymentClickListener(activity, enrollIdText));
                                activity.dueDetailsText.setOnClickListener(new FeesDueClickListener(activity, enrollIdText));
                                activity.feesInfoLabel.setText("Complete Fees Information ( " + academicYear + " )");
                                activity.feesInfoText.setVisibility(View.GONE);
                                String enrollmentId = "" + enrollId;
                                Log.e("Spinner enrollId",  "enrollId: "+enrollmentId);
                                // This passes the matching entry's own enrollId, not the static
                                // FeesDetailActivity.enrollId set during the first pass.
                                activity.loadFeeWiseDues(enrollmentId);
                                activity.feesInfoNotAvailableText.setVisibility(View.GONE);
                                Log.e("CODE ACADEMIC YEAR TotalFee1 != null",  "TotalFee1: "+totalFee);
                                Log.e("CODE ACADEMIC YEAR TotalFee1 != null",  "Paid1: "+paid);
                                Log.e("CODE ACADEMIC YEAR TotalFee1 != null",  "Due1: "+due);
                                Log.e("CODE ACADEMIC YEAR TotalFee1 != null",  "Discount1: "+discount);

                                activity.updatePieChart(paid, due, discount);

                            } else {
                                // A null totalFee counts as no fee data for the year. The chart
                                // and fee-wise list are hidden, the info and not-available texts
                                // shown and the loader hidden, while paid, due and discount still
                                // reach the views and updatePieChart.
                                activity.pieChart.setVisibility(View.GONE);
                                activity.totalFeesText.setText("0.0");
                                activity.totalPaidText.setText("" + paid);
                                activity.totalDueText.setText("" + due);
                                activity.totalDiscountText.setText("" + discount);
                                String enrollIdText = "" + enrollId;
                                activity.paymentDetailsText.setOnClickListener(new FeesPaymentClickListener(activity, enrollIdText));
                                activity.dueDetailsText.setOnClickListener(new FeesDueClickListener(activity, enrollIdText));
                                activity.updatePieChart(paid, due, discount);
                                activity.feeWiseDuesList.setVisibility(View.GONE);
                                activity.feesInfoLabel.setText("Complete Fees Information ( " + academicYear + " )");
                                activity.feesInfoText.setVisibility(View.VISIBLE);
                                activity.feesInfoNotAvailableText.setVisibility(View.VISIBLE);
                                activity.loader.hideProgress();
                            }
                        }
                    }
                    // The toast names the selected label even when no entry of this response
                    // matched it.
                    Toast.makeText(activity.getApplicationContext(), yearLabels[position], Toast.LENGTH_LONG).show();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
            // This clears the not-available text once the spinner is set up. The listener's
            // null-totalFee branch can show it again for a selected year.
            this.activity.feesInfoNotAvailableText.setVisibility(View.GONE);
        } else {
            // An empty list leaves the spinner, totals and due sums untouched and only shows the
            // not-available text.
            this.activity.feesInfoNotAvailableText.setVisibility(View.VISIBLE);
            this.activity.loader.hideProgress();
        }
    }
}
