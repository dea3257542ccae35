/*
 * Close action for a DownStartActivity dialog. It dismisses the dialog, then finishAffinity ends
 * this activity and those below it in the task that share its affinity.
 */
package app.activities;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.myacti.DownStartActivity;

/**
 * Dismisses the dialog and leaves the app.
 */
public class ExitAppClickListener implements View.OnClickListener {
    public final DownStartActivity activity;
    public final Dialog dialog;

    public ExitAppClickListener(DownStartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
