package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/** Closing the exit interstitial finishes the screen; a failed ad does nothing. */
public class MojDownActionCallback implements AdCallback {
    public final MojDownActivity activity;

    public MojDownActionCallback(MojDownActivity activity) {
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
