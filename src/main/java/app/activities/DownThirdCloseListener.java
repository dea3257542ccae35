package app.activities;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.myacti.DownThirdActivity;

/**
 * Dismisses the dialog, sets the click count to 1 and opens the next screen.
 */
public class DownThirdCloseListener implements View.OnClickListener {
    public final DownThirdActivity activity;
    public final Dialog dialog;

    public DownThirdCloseListener(DownThirdActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then resets the click count to 1 before opening the fourth screen.
        dialog.dismiss();
        // Uses the same order as DownStartCloseListener: dismiss, set the count to 1, then move
        // on.
        activity.config.setClickCount(1);
        // Opens the screen directly, with no ad shown on this path.
        activity.openFourthScreen();
    }
}
