package app.school;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alberex.ncs.FeesDueDetailsActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the activity's due list and total from a fetched list. The failure callback leaves the
 * screen unchanged, hides the loader and shows a message.
 */
public class DueListCallback implements Callback<List<DueItem>> {
    public final FeesDueDetailsActivity activity;

    public DueListCallback(FeesDueDetailsActivity feesDueDetailsActivity) {
        this.activity = feesDueDetailsActivity;
    }

    @Override
    public void onFailure(Call<List<DueItem>> call, Throwable throwable) {
        this.activity.loader.hideProgress();
        Toast.makeText(this.activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<DueItem>> call, Response<List<DueItem>> response) {
        // Clearing first keeps a repeated response from adding rows twice. dueAmount is only added
        // to in this callback, and reset here with the list.
        this.activity.dueFees.clear();
        this.activity.dueAmount = 0;
        List<DueItem> list = response.body();
        if (list == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                String sNo = list.get(i).sNo;
                String feeName = list.get(i).feeName;
                String total = "" + list.get(i).total;
                String paid = "" + list.get(i).paid;
                String discount = "" + list.get(i).discount;
                // String concatenation turns a null due into "null", which parseDouble rejects
                // with NumberFormatException, so a missing due is read as 0.0.
                String due = "" + list.get(i).due;
                if (list.get(i).due == null) due = "0.0";
                Double dueValue = Double.parseDouble(due);
                // Every row counts toward the total, including zero-due rows that are not listed.
                this.activity.dueAmount += dueValue;
                // Only fees with an outstanding amount are listed.
                if (dueValue != 0.0d) {
                    this.activity.dueFees.add(new DueItem(sNo, feeName, dueValue));
                }
                Log.e("FeesDueDetailsActivity", "SNo: " + sNo + "FeesDueDetailsActivity" + ("FeeName: " + feeName) + "FeesDueDetailsActivity" + (("Total: " + total) + "FeesDueDetailsActivity" + ("Paid: " + paid) + "FeesDueDetailsActivity" + ("Dis: " + discount)));
                Log.e("FeesDueDetailsActivity", "Due: " + due);
            }
            Log.e("FeesDueDetailsActivity", "dueListWithout0.size(): " + this.activity.dueFees.size());
            this.activity.totalDueText.setText("Total Due : " + this.activity.dueAmount);
            Log.e("totalDue : totalDue", "totalDue : " + this.activity.dueAmount);
            this.activity.dueDetailsList.setVisibility(View.VISIBLE);
            this.activity.dueDetailsList.setHasFixedSize(true);
            this.activity.dueDetailsList.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
            // The adapter holds the activity's dueFees list itself, not a copy.
            DueDetailsAdapter dueDetailsAdapter = new DueDetailsAdapter(this.activity.getApplicationContext(), this.activity.dueFees);
            this.activity.dueDetailsList.setAdapter(dueDetailsAdapter);
            this.activity.loader.hideProgress();
            this.activity.feeInfoText.setVisibility(View.GONE);
            this.activity.totalDueText.setVisibility(View.VISIBLE);
            return;
        }
        // For an empty list, the info text replaces the total and the list.
        this.activity.feeInfoText.setVisibility(View.VISIBLE);
        this.activity.totalDueText.setVisibility(View.GONE);
        this.activity.dueDetailsList.setVisibility(View.GONE);
        this.activity.loader.hideProgress();
        Log.e("FeesDueDetailsActivity", "dueList.size(): 0" + list.size());
    }
}
