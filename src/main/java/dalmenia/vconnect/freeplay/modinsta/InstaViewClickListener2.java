package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

/**
 * Forwards the click unchanged to the activity's view setup handler.
 */
public class InstaViewClickListener2 implements View.OnClickListener {
    public final InstaFullViewActivity activity;

    public InstaViewClickListener2(InstaFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity._lambda$initViews$0$FullViewActivity(v);
    }
}
