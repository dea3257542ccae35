package app.activities;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.myacti.DownFiveActivity;

/**
 * Implements the callback for when an interstitial ad is closed.
 * When the ad is closed, it finishes the current activity.
 */
public class DownFiveFinishCallback implements AdCallback {
    public final DownFiveActivity activity;

    /**
     * Constructor for DownFiveFinishCallback.
     *
     * @param activity The DownFiveActivity associated with the ad display.
     */
    public DownFiveFinishCallback(DownFiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the interstitial ad is closed. Finishes the current activity.
     *
     * @return false
     */
    @Override
    public boolean onAdClosed() {
        // Closing the ad ends this activity. Returning false matches the other ad callbacks.
        activity.finish();
        return false;
    }

    /**
     * Called when the interstitial ad fails to load. This method does nothing in this implementation.
     *
     * @return false
     */
    @Override
    public boolean onAdFailed() {
        // After a failed ad the activity stays open, and the user goes on from the current screen.
        return false; //Nothing on ad failure
    }
}
