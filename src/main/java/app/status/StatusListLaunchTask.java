/*
 * Runnable that dismisses the activity's progress helper. It then shows an interstitial whose
 * closing calls proceedAfterAd, or calls proceedAfterAd directly when no interstitial id is set.
 */
package app.status;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

public class StatusListLaunchTask implements Runnable {

    public final ActivityStatusList statusList;

    public StatusListLaunchTask(ActivityStatusList activityStatusList) {
        this.statusList = activityStatusList;
    }

    @Override
    public void run() {
        // The progress indicator is dismissed first, on both the ad path and the no-ad path.
        statusList.progressHelper.dismiss();
        if (!statusList.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd interstitialAd = InterstitialManager.showAd(new StatusListInterstitialHandler(statusList));
            if (interstitialAd != null)
                interstitialAd.show(statusList);
        } else {
            statusList.proceedAfterAd();
        }

    }

}
