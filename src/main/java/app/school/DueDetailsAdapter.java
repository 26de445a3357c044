/*
 * Shows a list of fee dues as RecyclerView rows with serial number, fee name and amount.
 * onCreateViewHolder inflates a row and ViewHolder caches its three text views; onBindViewHolder
 * fills them from the item at that position and shades alternate rows.
 */
package app.school;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberex.ncs.R;

import java.util.ArrayList;

public class DueDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<DueItem> dueItems;

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return this.dueItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Alternate row backgrounds.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        } else {
            viewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.whiteLight1));
        }
        Log.e("FeesDueDetailsAdapter", "FeesDueDetailsAdapter dueList.size() : " + this.dueItems.size());
        DueItem dueItem = this.dueItems.get(position);
        String sNo = dueItem.sNo;
        String feeName = dueItem.feeName;
        // due is never null: DueListCallback lists only parsed, non-zero dues.
        String due = "" + dueItem.due;
        // The serial shown is position plus one, so row 0 reads 1, whatever sNo holds.
        viewHolder.serialNumber.setText("" + (position + 1));
        viewHolder.feeHeadName.setText(feeName);
        viewHolder.dueAmount.setText(due);
        Log.e("FeesDueDetailsAdapter", "FeesDueDetailsAdapter dueList.size() : " + this.dueItems.size());
        Log.e("FeesDueDetailsAdapter", "FeesDueDetailsAdapter SNo : " + sNo);
        Log.e("FeesDueDetailsAdapter", "FeesDueDetailsAdapter FeeName : " + feeName);
        Log.e("FeesDueDetailsAdapter", "FeesDueDetailsAdapter Due : " + due);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_due_details, viewGroup, false));
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNumber;
        public TextView feeHeadName;
        public TextView dueAmount;

        public ViewHolder(View view) {
            super(view);
            this.serialNumber = view.findViewById(R.id.tvSno);
            this.feeHeadName = view.findViewById(R.id.tvFeeHeadName);
            this.dueAmount = view.findViewById(R.id.tvDueAmount);
        }
    }

    /**
     * Stores the list reference rather than a copy, so later changes to it show once the adapter
     * is notified.
     */
    public DueDetailsAdapter(Context context, ArrayList<DueItem> dueItems) {
        this.context = context;
        this.dueItems = dueItems;
    }
}
