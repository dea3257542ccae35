package app.modedp;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.modedp.dpact.LastDPActivity;

/** Back-press interstitial of the DP detail: the screen closes once the ad is closed. */
public class LastActivityAdCallback implements AdCallback {
    public final LastDPActivity activity;

    public LastActivityAdCallback(LastDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        activity.finish();
        return false;
    }
}
