package app.activities;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.myacti.DownFourActivity;

/**
 * Class representing the callback after the interstitial ad is closed.
 * It is implemented to finish the {@link DownFourActivity} after the interstitial ad is closed.
 */
public class DownFourFinishCallback implements AdCallback {
    public final DownFourActivity activity;

    /**
     * Constructor for DownFourFinishCallback.
     *
     * @param activity The {@link DownFourActivity} instance.
     */
    public DownFourFinishCallback(DownFourActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the interstitial ad is closed.
     */
    @Override
    public boolean onAdClosed() {
        // The activity finishes only after the user closes the ad.
        activity.finish();
        return false;
    }

    /**
     * Called when the interstitial ad fails to load.
     */
    @Override
    public boolean onAdFailed() {
        // After a failed ad the activity stays open.
        return false; //Nothing on ad failure
    }
}
