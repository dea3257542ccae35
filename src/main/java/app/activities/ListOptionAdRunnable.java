/*
 * Runs after a delay set by ListOptionActivity. It removes the progress view, then shows the
 * interstitial through ListOptionAdCallback when an ad id is set. With no id, it opens the
 * selected screen directly.
 */
package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

/**
 * Shows the ad when one is to be shown, else opens the chosen screen at once.
 */
public class ListOptionAdRunnable implements Runnable {
    public final ListOptionActivity activity;

    public ListOptionAdRunnable(ListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismissed first, so the progress view doesn't stay over the ad or the next screen.
        activity.progressHelper.dismiss();

        if (!activity.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new ListOptionAdCallback(activity));
            // A null result means no ad is shown from here.
            if (ad != null) {
                ad.show(activity);
            }
        } else {
            activity.openSelectedScreen();
        }
    }
}
