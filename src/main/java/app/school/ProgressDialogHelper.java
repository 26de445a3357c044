/*
 * Shows and hides a progress dialog through one lazily created shared instance. showProgress
 * builds a new untitled dialog with a transparent background from custom_progress_layout.
 * hideProgress dismisses whichever dialog is current and then forgets it.
 */
package app.school;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.alberex.ncs.R;

public class ProgressDialogHelper {
    public Dialog dialog;
    /**
     * Created on the first getInstance call and then kept in this static field.
     */
    public static ProgressDialogHelper instance;

    public static ProgressDialogHelper getInstance() {
        if (instance == null) {
            instance = new ProgressDialogHelper();
        }
        return instance;
    }

    /**
     * Does nothing when no dialog is current, because the field is null after a hide, so repeated
     * calls are harmless.
     */
    public void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            dialog = null;
        }
    }

    @SuppressLint("ResourceAsColor")
    public void showProgress(Context context) {
        // Each call makes a new dialog and replaces the field, so only the most recent one can be
        // hidden by hideProgress.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress_layout);
        dialog.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The back key can cancel the dialog, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
