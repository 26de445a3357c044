/*
 * Click handler that opens FeesPaymentDetailsActivity from the held FeesDetailActivity, carrying
 * the enrollment id in the EnrollId extra.
 */
package app.school;

import android.content.Intent;
import android.view.View;

import com.alberex.ncs.FeesDetailActivity;
import com.alberex.ncs.FeesPaymentDetailsActivity;

public class FeesPaymentClickListener implements View.OnClickListener {
    public final FeesDetailActivity activity;
    public final String enrollId;

    public FeesPaymentClickListener(FeesDetailActivity activity, String enrollId){
        this.activity = activity;
        this.enrollId = enrollId;
    }

    @Override
    public void onClick(View view) {
        Intent paymentIntent=new Intent(activity,FeesPaymentDetailsActivity.class);
        // The id is stored as given, so a null enrollId arrives as a null extra rather than as
        // text.
        paymentIntent.putExtra("EnrollId",enrollId);
        activity.startActivity(paymentIntent);
    }
}
