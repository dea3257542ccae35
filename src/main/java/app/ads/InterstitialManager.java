/*
 * Keeps one preloaded interstitial in static fields shared across the app. loadAd reads the unit
 * id through AdConfig and, if it is non-empty, starts an asynchronous load. The load callback
 * either stores the ad with an AdDismissCallback attached, or records the failure and tells the
 * current listener. showAd returns a cached ad for the caller to show; without one, it restarts
 * loading after a failed load or a pending reload, and tells the listener to go on at once.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dalmenia.vconnect.freeplay.MyApplication;

public class InterstitialManager {

    public static InterstitialAd ad;
    public static boolean loadFailed;
    public static boolean shouldLoad = true;


    public static void loadAd() {

        try {
            // Read the interstitial ad unit id from the stored config
            InterstitialManager.Loader loader = new InterstitialManager.Loader(MyApplication.appContext);
            if (!loader.config.getInterstitialAdId().equalsIgnoreCase("")) {
                loadFailed = false;
                // Cleared before the request so showAd starts no second load while this one runs;
                // a failed load (loadFailed) or a failed show (shouldLoad) allows loading again.
                shouldLoad = false;
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(MyApplication.appContext, loader.config.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd loadedAd) {
                                loadFailed = false;
                                ad = loadedAd;
                                ad.setFullScreenContentCallback(new AdDismissCallback(loader));

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                loadFailed = true;
                                ad = null;
                                if (listener != null)
                                    listener.onAdFailed();
                            }
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AdCallback listener;

    static public InterstitialAd showAd(AdCallback callback) {
        InterstitialManager.listener = callback;

        if (ad != null) {

            return ad;

        } else {

            if (loadFailed || shouldLoad) {
                loadAd();
            }
        }
        // Reached only with no cached ad, so callback must be non-null here; the return is null
        // because a started load completes later.
        listener.onAdClosed();
        return ad;

    }


    static class Loader {

        AdConfig config;

        Loader(Context context) {
            config = new AdConfig(context);
        }
    }

}
