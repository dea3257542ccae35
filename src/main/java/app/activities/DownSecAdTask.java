package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.InterstitialManager;

import dalmenia.vconnect.freeplay.myacti.DownSecActivity;

public class DownSecAdTask implements Runnable {

    public final DownSecActivity activity;

    /**
     * Constructor for the DownSecAdTask class.
     *
     * @param activity The parent activity instance of DownSecActivity.
     */
    public DownSecAdTask(DownSecActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the progress helper, then shows an interstitial ad if an ad id is set.
     * <p>
     * When the ad is closed, the callback executes the openDownThird() method.
     * Without an ad id, openDownThird() is called right away.
     */
    @Override
    public void run() {
        // The progress helper is dismissed before the ad or the next screen is shown.
        activity.progressHelper.dismiss();
        // With an empty interstitial id the ad is skipped and openDownThird() runs right away.
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new AdCallback() {
                @Override
                public boolean onAdClosed() {
                    activity.openDownThird();
                    return false;
                }

                @Override
                public boolean onAdFailed() {
                    return false;
                }
            });
            // A null ad means none is ready, so nothing is shown; showAd has already called
            // onAdClosed, which calls openDownThird().
            if (ad != null) ad.show(activity);
        } else {
            activity.openDownThird();
        }
    }
}
