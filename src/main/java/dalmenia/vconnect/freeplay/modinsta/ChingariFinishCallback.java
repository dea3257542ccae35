package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Finishes the activity after the exit ad closes, fails to show, or none is ready. Nothing
 * happens if the ad fails to load.
 */
public class ChingariFinishCallback implements AdCallback {
    public final ChingariDownActivity activity;

    public ChingariFinishCallback(ChingariDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.finish();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
