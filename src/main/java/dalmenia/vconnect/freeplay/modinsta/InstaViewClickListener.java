package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

/**
 * Passes the click on to onInstaViewClick.
 */
public class InstaViewClickListener implements View.OnClickListener {
    public final InstaMainActivity activity;

    public InstaViewClickListener(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onInstaViewClick(view);
    }
}
