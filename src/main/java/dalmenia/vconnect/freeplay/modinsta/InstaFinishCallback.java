package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Closes the activity once the ad is closed; a failed ad leaves it open.
 */
public class InstaFinishCallback implements AdCallback {
    public final InstaFullViewActivity activity;

    public InstaFinishCallback(InstaFullViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        // Finishing here means the screen only goes away after the ad is dismissed.
        activity.finish();
        return false;
    }
}
