package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

/**
 * Forwards the close button's click to the activity's back handling.
 */
public class InstaFullViewCloseListener implements View.OnClickListener {
    public final InstaFullViewActivity activity;

    public InstaFullViewCloseListener(InstaFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The close button takes the same path as the activity's back handling.
        activity.onBackClick(v);
    }
}
