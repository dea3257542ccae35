package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.InterstitialManager;

import dalmenia.vconnect.freeplay.myacti.DownFiveActivity;

public class DownFiveAdTask implements Runnable {

    public final DownFiveActivity activity;

    /**
     * Constructor for the DownFiveAdTask class.
     *
     * @param activity The parent activity instance of DownFiveActivity.
     */
    public DownFiveAdTask(DownFiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the progress helper, then shows an interstitial ad if an ad id is set.
     * <p>
     * When the ad is closed, the callback executes the openListOptions() method.
     * Without an ad id, openListOptions() is called right away.
     */
    @Override
    public void run() {
        // The progress helper is dismissed first so that it never stays on screen over the ad or
        // the next screen.
        activity.progressHelper.dismiss();
        // An empty interstitial id, compared ignoring case, means ads are off and navigation goes
        // ahead at once.
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new AdCallback() {
                @Override
                public boolean onAdClosed() {
                    activity.openListOptions();
                    return false;
                }

                @Override
                public boolean onAdFailed() {
                    return false;
                }
            });
            // When no ad is ready, nothing is shown, and showAd has already called the close
            // callback, which calls openListOptions().
            if (ad != null) ad.show(activity);
        } else {
            activity.openListOptions();
        }
    }
}
