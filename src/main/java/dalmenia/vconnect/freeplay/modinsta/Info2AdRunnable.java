package dalmenia.vconnect.freeplay.modinsta;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.InterstitialManager;

/**
 * Runs after the 2 s delay: hides the loading dialog and shows the interstitial, whose close runs
 * the action; without an ad id the action runs at once.
 */
public class Info2AdRunnable implements Runnable, AdCallback {
    public final Info2Activity activity;

    public Info2AdRunnable(Info2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The loading dialog closes before the ad appears or the screen finishes.
        activity.progressHelper.dismiss();
        // An empty ad id skips the ad and finishes the screen at once.
        if (!activity.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
            // This runnable is the ad's callback, so closing the ad leads to onAdClosed and
            // finish.
            InterstitialAd ad = InterstitialManager.showAd(this);
            if (ad != null) ad.show(activity);
        } else {
            activity.finish();
        }
    }

    @Override
    public boolean onAdClosed() {
        activity.finish();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        // A failed ad does not finish the screen here.
        return false;
    }
}
