package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.InterstitialManager;

import dalmenia.vconnect.freeplay.myacti.DownFourActivity;

public class DownFourAdTask implements Runnable {

    public final DownFourActivity activity;

    /**
     * Constructor for the DownFourAdTask class.
     *
     * @param activity The parent activity instance of DownFourActivity.
     */
    public DownFourAdTask(DownFourActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the progress helper, then shows an interstitial ad if an ad id is set.
     * <p>
     * When the ad is closed, the callback executes the openDownFive() method.
     * Without an ad id, openDownFive() is called right away.
     */
    @Override
    public void run() {
        // The progress helper is dismissed first, before any ad or the next screen is shown.
        activity.progressHelper.dismiss();
        // With an empty interstitial id the ad is skipped and openDownFive() runs right away.
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new AdCallback() {
                @Override
                public boolean onAdClosed() {
                    activity.openDownFive();
                    return false;
                }

                @Override
                public boolean onAdFailed() {
                    return false;
                }
            });
            // If no ad is loaded, nothing is shown and showAd has already called onAdClosed, which
            // calls openDownFive().
            if (ad != null) ad.show(activity);
        } else {
            activity.openDownFive();
        }
    }
}
