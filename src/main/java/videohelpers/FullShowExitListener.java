package videohelpers;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.modvideo.FullShowActivity;

/** After the back-press interstitial closes (or none was ready), returns to My Creations. */
public class FullShowExitListener implements AdCallback {
    public final FullShowActivity activity;

    public FullShowExitListener(FullShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        // Only a closed ad leads on to My Creations; onAdFailed leaves the screen as it is.
        activity.openMyCreations();
        return false;
    }
}
