package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

/**
 * Passes the click on to onInstaSecondClick.
 */
public class InstaSecondClickListener implements View.OnClickListener {
    public final InstaMainActivity activity;

    public InstaSecondClickListener(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onInstaSecondClick(view);
    }
}
