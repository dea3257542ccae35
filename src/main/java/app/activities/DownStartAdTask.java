package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.InterstitialManager;

import dalmenia.vconnect.freeplay.myacti.DownStartActivity;

public class DownStartAdTask implements Runnable {

    public final DownStartActivity activity;

    /**
     * Constructor for the DownStartAdTask class.
     *
     * @param activity The parent activity instance of DownStartActivity.
     */
    public DownStartAdTask(DownStartActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the progress helper, then shows an interstitial ad if an ad id is set.
     * <p>
     * When the ad is closed, the callback executes the checkStoragePermission() method.
     * Without an ad id, checkStoragePermission() is called right away.
     */
    @Override
    public void run() {
        // The progress helper is dismissed first, so it never covers the ad or the permission
        // prompt.
        activity.progressHelper.dismiss();
        // An empty interstitial id skips the ad.
        if (!activity.config.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new AdCallback() {
                @Override
                public boolean onAdClosed() {
                    activity.checkStoragePermission();
                    return false;
                }

                @Override
                public boolean onAdFailed() {
                    return false;
                }
            });
            // Without a loaded ad nothing is shown; showAd has already called onAdClosed, which
            // calls checkStoragePermission().
            if (ad != null) ad.show(activity);
        } else {
            activity.checkStoragePermission();
        }
    }
}
