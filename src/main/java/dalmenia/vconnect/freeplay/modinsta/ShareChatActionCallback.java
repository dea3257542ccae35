package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Runs the selected ShareChat action after the ad closes, fails to show, or none is ready. A
 * failed load does nothing here.
 */
public class ShareChatActionCallback implements AdCallback {
    public final ShareChatDownActivity activity;

    public ShareChatActionCallback(ShareChatDownActivity activity) {
        this.activity = activity;
    }

    /**
     * Each close runs the selected action once.
     */
    @Override
    public boolean onAdClosed() {
        activity.runSelectedAction();
        return false;
    }

    /**
     * A failed load runs nothing.
     */
    @Override
    public boolean onAdFailed() {
        return false;
    }
}
