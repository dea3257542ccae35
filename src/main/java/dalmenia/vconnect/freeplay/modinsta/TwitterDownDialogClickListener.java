package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.view.View;

/** The promo dialog's close button: closes it, restarts the click count, then runs the action. */
public class TwitterDownDialogClickListener implements View.OnClickListener {
    public final TwitterDownActivity activity;
    public final Dialog dialog;

    public TwitterDownDialogClickListener(TwitterDownActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, and the count is at 1 before processInput runs.
        dialog.dismiss();
        activity.adConfig.setClickCount(1);
        activity.processInput();
    }
}
