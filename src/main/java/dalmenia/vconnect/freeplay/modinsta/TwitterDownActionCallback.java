package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/** Closing the exit interstitial finishes the screen; a failed ad does nothing. */
public class TwitterDownActionCallback implements AdCallback {
    public final TwitterDownActivity activity;

    public TwitterDownActionCallback(TwitterDownActivity activity) {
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
