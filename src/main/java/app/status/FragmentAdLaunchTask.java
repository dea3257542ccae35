/*
 * Runnable that dismisses the fragment's shared progress helper. It then shows an interstitial
 * whose closing opens the status list, or opens the list directly when no interstitial id is
 * configured.
 */
package app.status;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

public class FragmentAdLaunchTask implements Runnable {

    @Override
    public void run() {
        VideoListFragment.progressHelper.dismiss();
        // An empty interstitial id means no ad, so the list opens straight away.
        if (!VideoListFragment.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd interstitialAd = InterstitialManager.showAd(new FragmentAdHandler());
            // The cast relies on appContext holding the hosting activity, which onCreateView
            // stores.
            if (interstitialAd != null)
                interstitialAd.show((Activity) VideoListFragment.appContext);
        } else {
            VideoListFragment.openStatusList();
        }
    }

}
