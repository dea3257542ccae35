package dalmenia.vconnect.freeplay.modinsta;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

/**
 * Runs after the delay. It dismisses the loading view, then shows the interstitial through
 * SocialOptionCallback. Without an ad id the downloader opens directly.
 */
public class SocialOptionDelayedAdRunnable implements Runnable {
    public final SocialOptionActivity activity;

    public SocialOptionDelayedAdRunnable(SocialOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHelper.dismiss();
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd interstitialAd = InterstitialManager.showAd(new SocialOptionCallback(activity));
            // If no ad is ready, nothing shows; showAd has already called onAdClosed, which opens
            // the downloader.
            if (interstitialAd != null)
                interstitialAd.show(activity);
        } else {
            activity.openSelectedDownloader();
        }
    }
}
