package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

/**
 * Reklam gösterilecekse gösteren, yoksa seçilen ekranı doğrudan açan Runnable.
 */
public class ListOptionAdRunnable implements Runnable {
    public final ListOptionActivity activity;

    public ListOptionAdRunnable(ListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs before the id check, in both branches.
        activity.loaderDialog.dismiss();

        // With an id, the screen opens only through the callback when the ad closes, and a null
        // result opens nothing.
        if (!activity.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new ListOptionAdCallback(activity));
            if (ad != null) {
                ad.show(activity);
            }
        } else {
            activity.openSelectedScreen();
        }
    }
}
