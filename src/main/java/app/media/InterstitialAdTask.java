package app.media;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

import dalmenia.vconnect.freeplay.modedp.MainDpListActivity;

/** Runs 2 s after the downloads icon is tapped: hides the loading dialog, then shows the interstitial or goes on. */
public class InterstitialAdTask implements Runnable {
    public final MainDpListActivity activity;

    public InterstitialAdTask(MainDpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismissed first in both branches, so the loading dialog never stays over the ad or the
        // target.
        activity.progressHelper.dismiss();
        // An empty interstitial id skips the ad and goes straight on.
        if (!activity.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new DpDismissCallback(activity));
            // When showAd gives null, nothing further happens here.
            if (ad != null) ad.show(activity);
        } else {
            activity.goToTarget();
        }
    }
}
