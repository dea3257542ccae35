package helper;

import android.app.Activity;

import app.ads.AdCallback;

/**
 * Closes the screen once the back-press interstitial is closed (or none was ready).
 */
public class InterstitialListener implements AdCallback {
    public final Activity activity;

    public InterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    /**
     * finish runs only on close; a failed load leaves the screen open.
     */
    @Override
    public boolean onAdClosed() {
        activity.finish();
        return false;
    }
}
