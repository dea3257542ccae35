/*
 * Ad callback for the status detail screen. When the ad is closed it runs the activity's back
 * navigation through its back-pressed dispatcher; a failed ad does nothing, and both methods
 * return false.
 */
package app.status;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusDetail;

public class DetailBackHandler implements AdCallback {

    public final ActivityStatusDetail detail;

    public DetailBackHandler(ActivityStatusDetail statusDetail) {
        this.detail = statusDetail;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        detail.getOnBackPressedDispatcher().onBackPressed();
        return false;
    }

}
