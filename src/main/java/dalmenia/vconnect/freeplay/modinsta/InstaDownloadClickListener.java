/*
 * Forwards every click on the view it is set on to the same InstaMainActivity, along with the
 * clicked view.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

/**
 * Passes the click on to onDownloadClick.
 */
public class InstaDownloadClickListener implements View.OnClickListener {
    public final InstaMainActivity activity;

    public InstaDownloadClickListener(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onDownloadClick(view);
    }
}
