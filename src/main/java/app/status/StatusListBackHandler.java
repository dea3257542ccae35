/*
 * Ad callback for the status list screen that calls proceedAfterAd once the ad closes. A failed ad
 * does nothing, and both methods return false.
 */
package app.status;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

public class StatusListBackHandler implements AdCallback {

    public final ActivityStatusList statusList;

    public StatusListBackHandler(ActivityStatusList activityStatusList) {
        this.statusList = activityStatusList;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        statusList.proceedAfterAd();
        return false;
    }

}
