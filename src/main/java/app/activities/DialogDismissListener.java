/*
 * Click listener that only dismisses the dialog it was given; the activity argument is accepted
 * but not stored.
 */
package app.activities;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.myacti.DownStartActivity;

/**
 * Dismisses the dialog.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(DownStartActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
