package helpers;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;
import app.modedp.ListOpenAdCallback;

import dalmenia.vconnect.freeplay.modedp.dpact.ListDPActivity;

/** Runs 2 s after a DP tap: hides the loading dialog, then shows the interstitial or opens the DP. */
public class DpListLaunchTask implements Runnable {
    public final ListDPActivity activity;

    public DpListLaunchTask(ListDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The loading dialog goes first, so it never covers the ad.
        activity.progressHelper.dismiss();
        // With an empty interstitial id the DP opens at once.
        if (!activity.adSettings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new ListOpenAdCallback(activity));
            // A null ad means nothing is shown here.
            if (ad != null) ad.show(activity);
        } else {
            activity.openNextScreen();
        }
    }
}
