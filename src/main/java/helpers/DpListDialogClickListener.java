package helpers;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.modedp.dpact.ListDPActivity;

/** The close button of the DP list's promo dialog: resets the click count to 1 and opens the DP. */
public class DpListDialogClickListener implements View.OnClickListener {
    public final ListDPActivity activity;
    public final Dialog dialog;

    public DpListDialogClickListener(ListDPActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss, set the count to 1, then open, so the DP screen opens with the reset count.
        dialog.dismiss();
        activity.adSettings.setClickCount(1);
        activity.openNextScreen();
    }
}
