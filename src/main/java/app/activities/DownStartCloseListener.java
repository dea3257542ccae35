package app.activities;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.myacti.DownStartActivity;

/**
 * Dismisses the dialog, sets the click count to 1 and starts the storage permission check.
 */
public class DownStartCloseListener implements View.OnClickListener {
    public final DownStartActivity activity;
    public final Dialog dialog;

    public DownStartCloseListener(DownStartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses the dialog, resets the click count to 1, then starts the storage permission
        // check.
        dialog.dismiss();
        // The count is reset before the permission check, so it is 1 whatever the check's outcome.
        activity.config.setClickCount(1);
        activity.checkStoragePermission();
    }
}
