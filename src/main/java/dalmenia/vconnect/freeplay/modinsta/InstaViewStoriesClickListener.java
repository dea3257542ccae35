/*
 * Forwards the clicked view unchanged to InstaMainActivity.onViewStoriesClick, so all handling of
 * the click lives in that activity.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

/**
 * Passes the click on to onViewStoriesClick.
 */
public class InstaViewStoriesClickListener implements View.OnClickListener {
    public final InstaMainActivity activity;

    public InstaViewStoriesClickListener(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onViewStoriesClick(view);
    }
}
