/*
 * Ad callback that StatusListLaunchTask gives to the interstitial. Closing the ad calls
 * proceedAfterAd, a failed ad does nothing, and both methods return false.
 */
package app.status;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

public class StatusListInterstitialHandler implements AdCallback {

    public final ActivityStatusList statusList;

    public StatusListInterstitialHandler(ActivityStatusList activityStatusList) {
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
