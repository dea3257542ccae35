/*
 * Posted 2 seconds after BaseVpnActivity's video-image click. It removes the progress view, then
 * shows the interstitial or, with no ad id, opens the server list at once.
 */
package app.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

/**
 * Shows the interstitial, then opens the server list.
 */
public class OpenServerListRunnable implements Runnable {
    public final BaseVpnActivity activity;

    public OpenServerListRunnable(BaseVpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHelper.dismiss();

        if (!activity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new OpenServerListAdCallback(activity));
            // With a null result no ad is shown, and OpenServerListAdCallback decides what
            // follows.
            if (ad != null) {
                ad.show(activity);
            }
        } else {
            activity.openServerList();
        }
    }
}
