package app.media;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.modedp.MainDpListActivity;

/** Interstitial callback of the DP/status home: its pending action runs once the ad is closed. */
public class DpDismissCallback implements AdCallback {
    public final MainDpListActivity activity;

    public DpDismissCallback(MainDpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdFailed() {
        // On a failed ad the pending action does not run.
        return false;
    }

    @Override
    public boolean onAdClosed() {
        // The pending action runs only once the ad is closed.
        activity.goToTarget();
        return false;
    }
}
