package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Runs the gallery's pending step (open a file, or leave) after the ad closes, fails to show, or
 * none is ready. A failed load does nothing here.
 */
public class InstaViewActionCallback implements AdCallback {
    public final InstaViewActivity activity;

    public InstaViewActionCallback(InstaViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Each close moves the gallery on to its pending step.
     */
    @Override
    public boolean onAdClosed() {
        activity.openNextScreen();
        return false;
    }

    /**
     * A failed load leaves the gallery where it is.
     */
    @Override
    public boolean onAdFailed() {
        return false;
    }
}
