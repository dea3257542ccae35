package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Closes the activity once the ad closes, fails to show, or none is ready; a failed load does
 * nothing here.
 */
public class InstaFinishCallback implements AdCallback {
    public final InstaFullViewActivity activity;

    public InstaFinishCallback(InstaFullViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        // Finishing here means the screen goes away once the ad is over, or at once without one.
        activity.finish();
        return false;
    }
}
