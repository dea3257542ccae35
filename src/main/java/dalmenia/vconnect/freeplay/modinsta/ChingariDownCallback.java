package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Runs the pending Chingari action after the ad closes, fails to show, or none is ready. A failed
 * load does nothing here.
 */
public class ChingariDownCallback implements AdCallback {
    public final ChingariDownActivity activity;

    public ChingariDownCallback(ChingariDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.performAction();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
