/*
 * Handles the dialog's button: the dialog is dismissed first, the shared adConfig click count is
 * set to 1, and then the activity's performAction runs.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.view.View;

public class ChingariDialogClickListener implements View.OnClickListener {
    public final ChingariDownActivity activity;
    public final Dialog dialog;

    public ChingariDialogClickListener(ChingariDownActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.adConfig.setClickCount(1);
        activity.performAction();
    }
}
