package app.modedp;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.modedp.dpact.ListDPActivity;

/** Interstitial callback of the DP list: its pending action runs once the ad is closed. */
public class ListOpenAdCallback implements AdCallback {
    public final ListDPActivity activity;

    public ListOpenAdCallback(ListDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdFailed() {
        // A failed ad does not run the pending step here.
        return false;
    }

    @Override
    public boolean onAdClosed() {
        // The next screen opens only once the interstitial has been closed.
        activity.openNextScreen();
        return false;
    }
}
