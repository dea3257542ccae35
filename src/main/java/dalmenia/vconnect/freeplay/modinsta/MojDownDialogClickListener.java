package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.view.View;

/** The promo dialog's close button: closes it, restarts the click count, then runs the action. */
public class MojDownDialogClickListener implements View.OnClickListener {
    public final MojDownActivity activity;
    public final Dialog dialog;

    public MojDownDialogClickListener(MojDownActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, and the count is at 1 before the action runs.
        dialog.dismiss();
        activity.settings.setClickCount(1);
        activity.performAction();
    }
}
