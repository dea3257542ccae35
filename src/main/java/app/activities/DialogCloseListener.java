package app.activities;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

/** Closes the feature menu's promo dialog, resets the click count to 1 and opens the chosen screen. */
public class DialogCloseListener implements View.OnClickListener {
    public final ListOptionActivity activity;
    public final Dialog dialog;

    public DialogCloseListener(ListOptionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the next screen opens.
        dialog.dismiss();
        // The count is reset before openSelectedScreen, so the next ad gate counts from 1.
        activity.appSettings.setClickCount(1);
        activity.openSelectedScreen();
    }
}
