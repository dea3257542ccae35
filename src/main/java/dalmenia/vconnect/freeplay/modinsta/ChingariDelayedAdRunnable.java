package dalmenia.vconnect.freeplay.modinsta;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

/**
 * Runs after the delay. It dismisses the loader, then shows the interstitial, whose close runs
 * performAction. Without an ad id the action runs directly.
 */
public class ChingariDelayedAdRunnable implements Runnable {
    public final ChingariDownActivity activity;

    public ChingariDelayedAdRunnable(ChingariDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHelper.dismiss();
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new ChingariDownCallback(activity));
            // If no ad is ready, nothing shows; showAd has already called onAdClosed, which runs
            // performAction.
            if (ad != null)
                ad.show(activity);
        } else {
            activity.performAction();
        }
    }
}
