/*
 * Year spinner listener for one row of the premium payment list that recomputes the row's total.
 * It stores the year position in selectedYearIndex and sets maxMonths to twelve times the row's
 * price times that position. It reads both spinners' current text and combines this year part with
 * the month part left in selectedMonthIndex, zeroing a part whose spinner reads zero. Both parts
 * live on the shared activity, so a month part left by another row's last selection can be added
 * here.
 */
package app.school;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alberex.ncs.IsPremiumActivityForPayments;

public class YearSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final IsPremiumActivityForPayments.PremiumAdapter owner;
    public final IsPremiumActivityForPayments.PremiumAdapter.PremiumViewHolder holder;
    public final int position;

    public YearSpinnerListener(IsPremiumActivityForPayments.PremiumAdapter premiumAdapter, IsPremiumActivityForPayments.PremiumAdapter.PremiumViewHolder viewHolder, int pos) {
        this.owner = premiumAdapter;
        this.holder = viewHolder;
        this.position = pos;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long rowId) {
        owner.activity.priceSum = 0;
        owner.activity.maxMonths = 0;
        owner.activity.maxMonths = 12;

        owner.activity.selectedYearIndex = position;
        // A price string that does not parse as a double throws NumberFormatException out of the
        // listener.
        owner.activity.baseAmount = Double.parseDouble(owner.price);

        // The cast truncates toward zero and clamps values outside the int range: price "10.3" at
        // position 1 gives 123.6 and stores 123, while price "100" at position 2 stores 2400.
        owner.activity.maxMonths = (int) (owner.activity.maxMonths * owner.activity.baseAmount * position);
        final String spnYearText = holder.yearSpinner.getSelectedItem().toString();
        final String spnMonthText = holder.monthSpinner.getSelectedItem().toString();


        if (!spnYearText.equalsIgnoreCase("0 Years") && spnMonthText.equalsIgnoreCase("0 months")) {

            owner.activity.selectedMonthIndex = 0;
            owner.activity.priceSum = owner.activity.maxMonths + owner.activity.selectedMonthIndex;
            holder.totalAmountView.setText("Amount : " + owner.activity.priceSum);

            Log.e("spnYear Position", "Position :Lalalala Only YEAR ADD");
        } else if (spnYearText.equalsIgnoreCase("0 Years") && !spnMonthText.equalsIgnoreCase("0 months")) {
            owner.activity.maxMonths = 0;
            // Only the month part counts here; it is whatever the month listener last stored, so a
            // stored 300 gives a total of 300.
            owner.activity.priceSum = owner.activity.maxMonths + owner.activity.selectedMonthIndex;
            holder.totalAmountView.setText("Amount : " + owner.activity.priceSum);
            Log.e("spnYear Position", "Position :Lalalala  Only  MONTH ADD");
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
            Log.e("spnYear Position", "Position :Lalalala  MONTH and YEAR ADD");
        }

        Log.e("spnYear addAmount", "addYear : " + owner.activity.maxMonths);
        Log.e("spnYear addAmount", "addMonth : " + owner.activity.selectedMonthIndex);
        Log.e("spnYear TotalAmount", "TotalAmount : " + owner.activity.priceSum);
        Log.e("spnYear ", "spnYearText : " + spnYearText);
        Log.e("spnYear ", "spnMonthText : " + spnMonthText);
        Log.e("spnYear RecycleView", "RecycleView Position : " + this.position);
        Log.e("spnYear ", "TotalAmountText : " + owner.activity.totalAmount);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
