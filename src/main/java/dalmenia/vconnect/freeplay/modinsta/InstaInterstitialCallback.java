package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Opens the next activity after the ad closes, fails to show, or none is ready. A failed load
 * does nothing here.
 */
public class InstaInterstitialCallback implements AdCallback {
    public final InstaMainActivity activity;

    public InstaInterstitialCallback(InstaMainActivity activity) {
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
