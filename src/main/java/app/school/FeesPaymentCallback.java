/*
 * Takes the Retrofit response listing fee receipts and hands the list to a FeesPaymentAdapter on
 * the activity's RecyclerView, then hides the info text and the loader. While looping, it copies
 * each receipt's non-null fields into the activity's fields and logs them. An empty list or a null
 * body shows the info text instead of the list. onFailure hides the loader and shows a toast.
 */
package app.school;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alberex.ncs.FeesPaymentDetailsActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeesPaymentCallback implements Callback<List<FeeReceipt>> {

    /**
     * The activity whose views and fields this callback writes; it is set once in the constructor.
     */
    public final FeesPaymentDetailsActivity activity;

    public FeesPaymentCallback(FeesPaymentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<FeeReceipt>> call, Response<List<FeeReceipt>> response) {
        // Null when the response was not successful or had no body; that case is handled in the
        // last branch, the same way as an empty list.
        List<FeeReceipt> originalPaymentList = response.body();

        if (originalPaymentList != null) {
            if (originalPaymentList.size() != 0) {

                // Each receipt's non-null fields overwrite the activity's fields, and null ones
                // keep the earlier value. After the loop the fields can therefore mix receipts: if
                // receipt 1 has a fine of 50 and receipt 2 a null fine, activity.fine stays "50".
                for (int i = 0; i < originalPaymentList.size(); i++) {
                    if (originalPaymentList.get( i ).sno != null) {
                        activity.sno = originalPaymentList.get( i ).sno;
                    } else {
                        // On a null value, each else branch logs what the activity field already
                        // holds, not the missing value.
                        Log.e( "FeesPaymentDetailsActivity", "SNO: " + activity.sno );
                    }
                    if (originalPaymentList.get( i ).receiptNo != null) {
                        activity.receiptNumber = originalPaymentList.get( i ).receiptNo;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "RecieptNo: " + activity.receiptNumber );
                    }
                    if (originalPaymentList.get( i ).receiptDate != null) {
                        activity.paymentDate = originalPaymentList.get( i ).receiptDate;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "RecieptNo: " + activity.paymentDate );
                    }
                    if (originalPaymentList.get( i ).altReceiptNo != null) {
                        activity.altReceiptNo = originalPaymentList.get( i ).altReceiptNo;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "AltReceiptNo: " + activity.altReceiptNo );
                    }
                    if (originalPaymentList.get( i ).paymentMode != null) {
                        activity.paymentMode = originalPaymentList.get( i ).paymentMode;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "RecieptNo: " + activity.paymentMode );
                    }
                    if (originalPaymentList.get( i ).remarkType != null) {

                        activity.remarkType = originalPaymentList.get( i ).remarkType;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "RemarkType: " + activity.remarkType );
                    }
                    if (originalPaymentList.get( i ).paidTowards != null) {
                        activity.paidTowards = originalPaymentList.get( i ).paidTowards;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "PaidTowards: " + activity.paidTowards );
                    }
                    if (originalPaymentList.get( i ).fee != null) {
                        // Fee, discount, fine and total amount are turned into text with "", so
                        // the activity keeps them as strings whatever their type in FeeReceipt.
                        activity.fee = "" + originalPaymentList.get( i ).fee;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "Fee: " + activity.fee );
                    }
                    if (originalPaymentList.get( i ).discount != null) {
                        activity.discount = "" + originalPaymentList.get( i ).discount;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "Fee: " + activity.discount );
                    }
                    if (originalPaymentList.get( i ).fine != null) {
                        activity.fine = "" + originalPaymentList.get( i ).fine;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "Fine: " + activity.fine );
                    }
                    if (originalPaymentList.get( i ).totalAmount != null) {
                        activity.totalAmount = "" + originalPaymentList.get( i ).totalAmount;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "TotalAmount: " + activity.totalAmount );
                    }
                    if (originalPaymentList.get( i ).paymentRemarks != null) {
                        activity.paymentRemarks = originalPaymentList.get( i ).paymentRemarks;
                    } else {
                        Log.e( "FeesPaymentDetailsActivity", "PaymentRemarks: " + activity.paymentRemarks );
                    }


                    // Logs the activity fields after this receipt, which show carried-over values
                    // where this receipt had nulls.
                    Log.e( "Fees Payments Details", "Payments Details SNO: " + activity.sno );
                    Log.e( "Fees Payments Details", "Payments Details RecieptNo: " + activity.receiptNumber );
                    Log.e( "Fees Payments Details", "Payments Details ReceiptDate: " + activity.paymentDate );
                    Log.e( "Fees Payments Details", "Payments Details AltReceiptNo: " + activity.altReceiptNo );
                    Log.e( "Fees Payments Details", "Payments Details PaymentMode: " + activity.paymentMode );
                    Log.e( "Fees Payments Details", "Payments Details RemarkType: " + activity.remarkType );
                    Log.e( "Fees Payments Details", "Payments Details PaidTowards: " + activity.paidTowards );
                    Log.e( "Fees Payments Details", "Payments Details Fee: " + activity.fee );
                    Log.e( "Fees Payments Details", "Payments Details Discount: " + activity.discount );
                    Log.e( "Fees Payments Details", "Payments Details Fine: " + activity.fine );
                    Log.e( "Fees Payments Details", "Payments Details TotalAmount: " + activity.totalAmount );
                    Log.e( "Fees Payments Details", "Payments Details PaymentRemarks: " + activity.paymentRemarks );

                    Log.e( "------------------------------ ",
                            "------------------------------------ " );

                }

                // The adapter is given the whole response list, not the activity fields, so every
                // receipt is shown, including those with null fields.
                activity.paymentsList.setVisibility( View.VISIBLE );
                activity.paymentsList.setHasFixedSize( true );
                activity.paymentsList.setLayoutManager( new LinearLayoutManager( activity.getApplicationContext() ) );
                FeesPaymentAdapter feePaymentAdapter = new FeesPaymentAdapter( activity.getApplicationContext(), originalPaymentList );
                activity.paymentsList.setAdapter( feePaymentAdapter );

                // The loader is hidden on every path: here, in both empty branches and in
                // onFailure.
                activity.loader.hideProgress();
                activity.feeInfoText.setVisibility( View.GONE );

            } else {

                // An empty list hides the RecyclerView and shows the info text in its place.
                activity.paymentsList.setVisibility( View.GONE );
                activity.feeInfoText.setVisibility( View.VISIBLE );
                Log.e( "FeesPaymentDetailsActivity", "paymentList.size() = Null" );
                activity.loader.hideProgress();
            }
        } else {
            // A null body, which includes HTTP error responses, ends here and shows the info text
            // without the toast that onFailure shows.
            activity.paymentsList.setVisibility( View.GONE );
            activity.feeInfoText.setVisibility( View.VISIBLE );
            Log.e( "FeesPaymentDetailsActivity", "paymentList.size() = 0" );
            activity.loader.hideProgress();
        }
    }

    /**
     * Retrofit calls this for network errors or a body it cannot convert. Only the loader and a
     * toast change, so the list keeps what it showed before.
     */
    @Override
    public void onFailure(Call<List<FeeReceipt>> call, Throwable t) {
        activity.loader.hideProgress();
        Toast.makeText(activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
