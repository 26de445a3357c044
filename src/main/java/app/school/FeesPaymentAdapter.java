/*
 * RecyclerView adapter that shows fee receipts, one row per receipt, using the
 * recyclerview_payments_details layout. Each bound row reads every field of the receipt at its
 * position and turns the numeric amounts into text by string concatenation. It writes each value
 * to its own TextView, with -NA- in place of an empty string for the text fields. The fee,
 * discount and fine rows carry a label prefix; the others show the bare value. The nested holder
 * looks up all eleven views once, so binding only sets text.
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

import java.util.List;

public class FeesPaymentAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference, not copied, so changes to this list appear only after the adapter is
     * notified to refresh.
     */
    public List<FeeReceipt> fees;


    /**
     * The context argument is not kept; inflation uses the parent view's context instead.
     */
    public FeesPaymentAdapter(Context context, List<FeeReceipt> fees) {
        this.fees = fees;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_payments_details, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PaymentViewHolder instances.
        PaymentViewHolder holder = (PaymentViewHolder) viewHolder;

        final String sno = fees.get(position).sno;
        final String receiptNo = fees.get(position).receiptNo;
        final String receiptDate = fees.get(position).receiptDate;
        final String altReceiptNo = fees.get(position).altReceiptNo;
        final String paymentMode = fees.get(position).paymentMode;
        final String remarkType = fees.get(position).remarkType;
        final String paidTowards = fees.get(position).paidTowards;
        // Concatenating with an empty string makes text from the Double. For example, a fee of
        // 1500.0 becomes "1500.0", keeping the decimal part.
        final String fee = "" + fees.get(position).fee;
        final String discount = "" + fees.get(position).discount;
        final String fine = "" + fees.get(position).fine;
        final String paymentRemarks = fees.get(position).paymentRemarks;
        final String totalAmount = "" + fees.get(position).totalAmount;

        // Logged at error level on every bind, once per row that comes on screen.
        Log.e("FeesPaymentsDetailsAdapter", "RemarkType : " + remarkType);

        //RemarkType
        if (!"".equals(remarkType)) {
            // Only an exactly empty string falls through to -NA-; any other value, whitespace
            // included, is shown as it is.
            holder.remarkTypeView.setText("" + remarkType);
        } else {
            holder.remarkTypeView.setText("-NA-");
        }
        //ReceiptNo
        if (!"".equals(receiptNo)) {
            holder.receiptNoView.setText("" + receiptNo);
        } else {
            holder.receiptNoView.setText("-NA-");
        }
        //ReceiptDate
        if (!"".equals(receiptDate)) {
            holder.dateView.setText("" + receiptDate);
        } else {
            holder.dateView.setText("-NA-");
        }
        //AltReceiptNo
        if (!"".equals(altReceiptNo)) {
            holder.altReceiptNoView.setText("" + altReceiptNo);
        } else {
            holder.altReceiptNoView.setText("-NA-");
        }
        //paymentMode
        if (!"".equals(paymentMode)) {
            holder.paymentModeView.setText("" + paymentMode);
        } else {
            holder.paymentModeView.setText("-NA-");
        }
        //paidTowards
        if (!"".equals(paidTowards)) {
            holder.paidTowardsView.setText("" + paidTowards);
        } else {
            holder.paidTowardsView.setText("-NA-");
        }
        //fee
        if (fee != "") {
            holder.feeView.setText("Paid : " + fee);
        } else {
            holder.feeView.setText("Paid : -NA-");
        }
        //discount
        if (discount != "") {
            holder.discountView.setText("Discount : " + discount);
        } else {
            holder.discountView.setText("Discount : -NA-");
        }
        //fine
        if (fine != "") {
            holder.fineView.setText("Fine : " + fine);
        } else {
            holder.fineView.setText("Fine : -NA-");
        }
        //paymentRemarks
        if (!"".equals(paymentRemarks)) {
            holder.paymentRemarksView.setText("" + paymentRemarks);
        } else {
            holder.paymentRemarksView.setText("-NA-");
        }
        //totalAmount
        if (totalAmount != "") {
            holder.totalAmountView.setText("" + totalAmount);
        } else {
            holder.totalAmountView.setText("-NA-");
        }

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return fees.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView receiptNoView;
        public TextView dateView;
        public TextView altReceiptNoView;
        public TextView paymentModeView;
        public TextView remarkTypeView;
        public TextView paidTowardsView;
        public TextView feeView;
        public TextView discountView;
        public TextView fineView;
        public TextView paymentRemarksView;
        public TextView totalAmountView;

        /**
         * Looks up each TextView once per created row. Every id must exist in
         * recyclerview_payments_details; otherwise the lookup returns null and setText fails when
         * the row is bound.
         */
        public PaymentViewHolder(View itemView) {
            super(itemView);
            receiptNoView = itemView.findViewById(R.id.tvReceiptNo);
            dateView = itemView.findViewById(R.id.tvDate);
            altReceiptNoView = itemView.findViewById(R.id.tvAltRecieptNo);
            paymentModeView = itemView.findViewById(R.id.tvPaymentMode);
            remarkTypeView = itemView.findViewById(R.id.tvRemarkType);
            paidTowardsView = itemView.findViewById(R.id.tvPaidTowards);
            feeView = itemView.findViewById(R.id.tvFee);
            discountView = itemView.findViewById(R.id.tvDiscount);
            fineView = itemView.findViewById(R.id.tvFine);
            paymentRemarksView = itemView.findViewById(R.id.tvPaymentRemarks);
            totalAmountView = itemView.findViewById(R.id.tvTotalAmount);
        }
    }
}
