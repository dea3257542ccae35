package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.view.View;

/** The promo dialog's close button: closes it, restarts the click count, then runs the action. */
public class Info2DialogClickListener implements View.OnClickListener {
    public final Info2Activity activity;
    public final Dialog dialog;

    public Info2DialogClickListener(Info2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the screen finishes, so the dialog is not left behind.
        dialog.dismiss();
        // Set to 1, counting this click as the first of the new round.
        activity.appSettings.setClickCount(1);
        activity.finish();
    }
}
