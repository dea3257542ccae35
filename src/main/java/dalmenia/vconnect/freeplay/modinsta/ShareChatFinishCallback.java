package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Closing the ad (or its failing to show, or none being ready) finishes the ShareChat screen; a
 * failed load does nothing here.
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
        // The activity ends once the ad is over, or at once when none is shown.
        activity.finish();
        return false;
    }
}
