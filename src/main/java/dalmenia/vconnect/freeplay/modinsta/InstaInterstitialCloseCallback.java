package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Opens the next activity once the interstitial closes, fails to show, or none is ready. A
 * failed load does nothing here.
 */
public class InstaInterstitialCloseCallback implements AdCallback {
    public final InstaMainActivity activity;

    public InstaInterstitialCloseCallback(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.openNextActivity();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
