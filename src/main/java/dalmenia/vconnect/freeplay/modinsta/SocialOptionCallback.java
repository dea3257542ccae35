package dalmenia.vconnect.freeplay.modinsta;

import app.ads.AdCallback;

/**
 * Opens the selected downloader after the ad closes, fails to show, or none is ready. A failed
 * load does nothing here.
 */
public class SocialOptionCallback implements AdCallback {
    public final SocialOptionActivity activity;

    public SocialOptionCallback(SocialOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.openSelectedDownloader();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
