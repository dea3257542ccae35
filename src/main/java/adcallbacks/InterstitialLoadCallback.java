package adcallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dalmenia.vconnect.freeplay.myacti.SplashActivity;

/**
 * The splash screen's interstitial: a loaded ad is kept in SplashActivity.interstitialAd and, once
 * dismissed, opens the next screen; a failed load opens it only when the splash is ready to leave.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Kept in a static field, so the ad is shared by every instance of the splash screen.
        SplashActivity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before openNextScreen, since an interstitial can be shown only once.
                SplashActivity.interstitialAd = null;
                activity.openNextScreen();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        SplashActivity.interstitialAd = null;
        // If the splash is not ready yet, nothing opens here and interstitialAd stays null.
        if (activity.readyToExit) activity.openNextScreen();
    }
}
