package app.activities;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.myacti.DownThirdActivity;

/**
 * Finishes the activity once the exit ad is closed.
 */
public class DownThirdFinishCallback implements AdCallback {
    public final DownThirdActivity activity;

    public DownThirdFinishCallback(DownThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        // Finishes the activity once the ad closes, fails to show, or none is ready.
        activity.finish();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        // A failure only returns false. Finishing is left to onAdClosed.
        return false;
    }
}
