package dalmenia.vconnect.freeplay.modinsta;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.InterstitialManager;

/**
 * Runs after the 2 s delay: hides the loading dialog and shows the interstitial, whose close runs
 * the action; without an ad id the action runs at once.
 */
public class Info1AdRunnable implements Runnable, AdCallback {
    public final Info1Activity activity;

    public Info1AdRunnable(Info1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The loading dialog closes before the ad or the next screen appears.
        activity.progressHelper.dismiss();
        // An empty ad id skips the ad and runs the action at once.
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            // This runnable is the ad's callback, so closing the ad leads to onAdClosed.
            InterstitialAd ad = InterstitialManager.showAd(this);
            if (ad != null) ad.show(activity);
        } else {
            activity.openNextActivity();
        }
    }

    @Override
    public boolean onAdClosed() {
        activity.openNextActivity();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        // A failed ad does not run the action here.
        return false;
    }
}
