package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.InterstitialManager;
import dalmenia.vconnect.freeplay.myacti.DownThirdActivity;

/**
 * Shows the interstitial, or opens the next screen at once when no ad id is set.
 */
public class DownThirdAdTask implements Runnable {
    public final DownThirdActivity activity;

    public DownThirdAdTask(DownThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs before the id check, in both branches.
        activity.progressHelper.dismiss();

        // With an ad id, the fourth screen opens when the ad closes, fails to show, or when showAd
        // finds none ready. With no id, the screen opens at once.
        if (!activity.config.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new AdCallback() {
                @Override
                public boolean onAdClosed() {
                    activity.openFourthScreen();
                    // The false return goes back to InterstitialManager, which sets what it means.
                    return false;
                }

                @Override
                public boolean onAdFailed() {
                    return false;
                }
            });

            if (ad != null) {
                // show() needs the activity as host. The fourth screen then opens from onAdClosed.
                ad.show(activity);
            }
        } else {
            activity.openFourthScreen();
        }
    }
}
