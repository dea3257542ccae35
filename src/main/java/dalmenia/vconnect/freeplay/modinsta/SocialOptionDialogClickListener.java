/*
 * Handles the dialog's button: it dismisses the dialog, sets the shared adConfig click count to 1,
 * then calls openSelectedDownloader on the activity.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.view.View;

public class SocialOptionDialogClickListener implements View.OnClickListener {
    public final SocialOptionActivity activity;
    public final Dialog dialog;

    public SocialOptionDialogClickListener(SocialOptionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.adConfig.setClickCount(1);
        activity.openSelectedDownloader();
    }
}
