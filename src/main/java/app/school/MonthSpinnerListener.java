/*
 * Month spinner listener for one row of the premium payment list that recomputes the row's total.
 * It sets the activity's selectedMonthIndex to the chosen spinner position times the row's price
 * and reads the current text of both the year and month spinners. It then adds this month part to
 * the year part held in maxMonths, zeroing whichever part reads as zero. The amounts live on the
 * shared activity, not per row, so the year part used is whatever the last year selection in any
 * row left.
 */
package app.school;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alberex.ncs.IsPremiumActivityForPayments;

public  class MonthSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final IsPremiumActivityForPayments.PremiumAdapter owner;
    public final IsPremiumActivityForPayments.PremiumAdapter.PremiumViewHolder holder;
    /**
     * Row index in the recycler; inside onItemSelected the position parameter, which is the
     * spinner index, shadows it.
     */
    public final int position;

    public MonthSpinnerListener(IsPremiumActivityForPayments.PremiumAdapter premiumAdapter, IsPremiumActivityForPayments.PremiumAdapter.PremiumViewHolder viewHolder, int pos) {
        this.owner = premiumAdapter;
        this.holder = viewHolder;
        this.position = pos;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterview, final View view, final int position, long rowID) {
        owner.activity.priceSum = 0;
        owner.activity.selectedMonthIndex = 0;
        owner.activity.selectedMonthIndex += position;
        // The row's price string must parse as a double, or NumberFormatException is thrown out of
        // the listener.
        owner.activity.baseAmount = Double.parseDouble(owner.price);

        // Example: price "100" and spinner position 3 give 300 here.
        owner.activity.selectedMonthIndex *= owner.activity.baseAmount;
        final String spnYearText = holder.yearSpinner.getSelectedItem().toString();
        final String spnMonthText = holder.monthSpinner.getSelectedItem().toString();

        // Labels are matched, ignoring case, against exactly "0 Years" and "0 months"; with a year
        // part of 1200 and the 300 from above, the final branch gives a total of 1500.
        if (!spnYearText.equalsIgnoreCase("0 Years") && spnMonthText.equalsIgnoreCase("0 months")) {
            owner.activity.selectedMonthIndex = 0;
            owner.activity.priceSum = owner.activity.maxMonths + owner.activity.selectedMonthIndex;
            holder.totalAmountView.setText("Amount : " + owner.activity.priceSum);
            Log.e("spnMonth Position", "Position :Lalalala Only YEAR ADD");
        } else if (spnYearText.equalsIgnoreCase("0 Years") && !spnMonthText.equalsIgnoreCase("0 months")) {
            owner.activity.maxMonths = 0;
            owner.activity.priceSum = owner.activity.maxMonths + owner.activity.selectedMonthIndex;
            holder.totalAmountView.setText("Amount : " + owner.activity.priceSum);
            Log.e("spnMonth Position", "Position :Lalalala  Only MONTH ADD");
        } else if (spnYearText.equalsIgnoreCase("0 Years") || spnMonthText.equalsIgnoreCase("0 months")) {
            if (spnYearText.equalsIgnoreCase("0 Years") && spnMonthText.equalsIgnoreCase("0 months")) {
                owner.activity.maxMonths = 0;
                owner.activity.selectedMonthIndex = 0;
                owner.activity.priceSum = owner.activity.maxMonths + owner.activity.selectedMonthIndex;
                holder.totalAmountView.setText("Amount : " + owner.activity.priceSum);
                Log.e("spnYear Position", "Position :Lalalala  MONTH and YEAR Values are 0.0");
            }
        } else {
            owner.activity.priceSum = owner.activity.maxMonths + owner.activity.selectedMonthIndex;
            holder.totalAmountView.setText("Amount : " + owner.activity.priceSum);
            Log.e("spnMonth Position", "Position :Lalalala  MONTH and YEAR ADD");
        }

        Log.e("spnMonth Position", "Position : " + position);
        Log.e("spnMonth addMonth", "addYear : "+owner.activity.maxMonths);
        Log.e("spnMonth addMonth", "addMonth : "+owner.activity.selectedMonthIndex);
        Log.e("spnMonth TotalAmount", "TotalAmount : " + owner.activity.priceSum);
        Log.e("spnMonth RecycleView", "RecycleView Position : " + this.position);
        Log.e("spnMonth ", "spnYearText : " + spnYearText);
        Log.e("spnMonth ", "spnMonthText : " + spnMonthText);
        Log.e("yearPosition", "yearPosition : " + owner.activity.selectedYearIndex);
        Log.e("spnMonth", "TotalAmountText : " + owner.activity.totalAmount);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
