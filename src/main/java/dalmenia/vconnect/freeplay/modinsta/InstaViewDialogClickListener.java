package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the promo dialog, sets the click count to 1, then opens the chosen file.
 */
public class InstaViewDialogClickListener implements View.OnClickListener {
    public final InstaViewActivity activity;
    public final Dialog dialog;

    public InstaViewDialogClickListener(InstaViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, and the count restarts at 1, not 0, before the file opens.
        dialog.dismiss();
        activity.settings.setClickCount(1);
        activity.openNextScreen();
    }
}
