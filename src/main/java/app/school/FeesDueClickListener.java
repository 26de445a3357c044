/*
 * Click handler that opens FeesDueDetailsActivity for one enrollment. It passes the id under the
 * extra key EnrollId and starts the screen from the FeesDetailActivity it holds.
 */
package app.school;

import android.content.Intent;
import android.view.View;

import com.alberex.ncs.FeesDetailActivity;
import com.alberex.ncs.FeesDueDetailsActivity;

public class FeesDueClickListener implements View.OnClickListener {
    public final FeesDetailActivity activity;
    public final String enrollId;

    public FeesDueClickListener(FeesDetailActivity activity, String enrollId){
        this.activity = activity;
        this.enrollId = enrollId;
    }

    @Override
    public void onClick(View view) {
        Intent enrollidIntent=new Intent(activity,FeesDueDetailsActivity.class);
        // The concatenation always stores a String, so a null enrollId arrives as the text "null".
        enrollidIntent.putExtra("EnrollId","" + enrollId);
        activity.startActivity(enrollidIntent);
    }
}
