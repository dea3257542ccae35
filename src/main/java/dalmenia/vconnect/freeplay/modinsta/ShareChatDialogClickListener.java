/*
 * Dialog button handler that closes the dialog, stores a click count of 1 in the ShareChat
 * activity's settings, and then runs that activity's selected action, in that order.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.view.View;

public class ShareChatDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ShareChatDownActivity activity;

    public ShareChatDialogClickListener(ShareChatDownActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.appSettings.setClickCount(1);
        activity.runSelectedAction();
    }
}
