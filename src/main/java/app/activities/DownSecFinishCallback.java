package app.activities;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.myacti.DownSecActivity;

/**
 * This class provides callback methods for interstitial ads. It handles the
 * behavior when an ad is closed or fails to load.
 * It is implemented to finish the {@link DownSecActivity} after the interstitial ad is closed.
 */
public class DownSecFinishCallback implements AdCallback {
    public final DownSecActivity activity;

    /**
     * Constructor for DownSecFinishCallback.
     *
     * @param activity The {@link DownSecActivity} instance.
     */
    public DownSecFinishCallback(DownSecActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the interstitial ad is closed.
     */
    @Override
    public boolean onAdClosed() {
        // Closing the ad ends this activity.
        activity.finish();
        return false;
    }

    /**
     * Called when the interstitial ad fails to load.
     */
    @Override
    public boolean onAdFailed() {
        // A failed ad keeps the activity open, and nothing else happens.
        return false; //Nothing on ad failure
    }
}
