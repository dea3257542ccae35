package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Runs the selected ShareChat action after the ad closes. A failed ad does nothing.
 */
public class ShareChatBackCallback implements AdCallback {
    public final ShareChatDownActivity activity;

    public ShareChatBackCallback(ShareChatDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.runSelectedAction();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
