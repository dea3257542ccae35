package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Closing the ad finishes the ShareChat screen; a failed ad does nothing here.
 */
public class ShareChatFinishCallback implements AdCallback {
    public final ShareChatDownActivity activity;

    public ShareChatFinishCallback(ShareChatDownActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        // The activity ends only after the user closes the ad.
        activity.finish();
        return false;
    }
}
