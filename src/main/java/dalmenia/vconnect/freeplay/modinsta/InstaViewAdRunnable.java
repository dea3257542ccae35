package dalmenia.vconnect.freeplay.modinsta;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

/**
 * Runs after the delay: dismisses the loading dialog, then shows the interstitial, whose close
 * opens the chosen file. Without an ad id the file opens directly.
 */
public class InstaViewAdRunnable implements Runnable {
    public final InstaViewActivity activity;

    public InstaViewAdRunnable(InstaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The loading dialog goes first, so it never sits over the ad or the opened file.
        activity.progressHelper.dismiss();
        // With an empty interstitial id no ad is asked for.
        if (!activity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new InstaViewActionCallback(activity));
            // A null ad means nothing is shown here.
            if (ad != null)
                ad.show(activity);
        } else {
            activity.openNextScreen();
        }
    }
}
