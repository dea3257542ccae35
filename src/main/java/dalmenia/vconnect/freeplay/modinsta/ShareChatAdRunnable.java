package dalmenia.vconnect.freeplay.modinsta;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

/**
 * Hides the progress view, then shows an interstitial if an ad ID is set, otherwise runs the
 * action straight away.
 */
public class ShareChatAdRunnable implements Runnable {
    public final ShareChatDownActivity activity;

    public ShareChatAdRunnable(ShareChatDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHelper.dismiss();
        // An empty ad ID means ads are off, so the action runs without an ad.
        if (!activity.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(new ShareChatActionCallback(activity));
            // When no ad is ready nothing is shown; showAd has already called onAdClosed, which
            // runs the action.
            if (ad != null) {
                ad.show(activity);
            }
        } else {
            activity.runSelectedAction();
        }
    }
}
