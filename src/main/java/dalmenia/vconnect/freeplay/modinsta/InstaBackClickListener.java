/*
 * Routes a view click to the main Insta activity's onBackPressed, so a button behaves like the
 * Back key.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

public class InstaBackClickListener implements View.OnClickListener {
    public final InstaMainActivity activity;

    public InstaBackClickListener(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
