package dalmenia.vconnect.freeplay.modinsta;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

/**
 * Runs after the delay. It dismisses the loader, then shows the interstitial. Without an ad id it
 * opens the next activity directly.
 */
public class InstaDelayedAdRunnable implements Runnable {
    public final InstaMainActivity activity;

    public InstaDelayedAdRunnable(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHelper.dismiss();
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new InstaInterstitialCloseCallback(activity));
            // If no ad is ready, nothing shows; showAd has already called onAdClosed, which opens
            // the next activity.
            if (ad != null)
                ad.show(activity);
        } else {
            activity.openNextActivity();
        }
    }
}
