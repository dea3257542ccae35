package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Runs the gallery's pending step (open a file, or leave) after the ad closes. A failed ad does
 * nothing.
 */
public class InstaViewActionCallback implements AdCallback {
    public final InstaViewActivity activity;

    public InstaViewActionCallback(InstaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.openNextScreen();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
