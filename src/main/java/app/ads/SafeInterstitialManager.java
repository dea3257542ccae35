/*
 * Mirrors InterstitialManager with its own static ad, flags and listener, so both classes can
 * cache an ad at the same time. Its loaded ads carry SafeAdDismissCallback, which resets the
 * back-click count rather than the click count. loadAd has no try/catch, so an exception while
 * reading the config or requesting the ad reaches the caller.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dalmenia.vconnect.freeplay.MyApplication;

public class SafeInterstitialManager {

    public static InterstitialAd ad;
    public static boolean loadFailed;
    public static boolean shouldLoad = true;


    public static void loadAd() {


        // Read the interstitial ad unit id from the stored config
        SafeInterstitialManager.Loader loader = new SafeInterstitialManager.Loader(MyApplication.appContext);
        if (!loader.config.getInterstitialAdId().equalsIgnoreCase("")) {
            loadFailed = false;
            // Cleared before the request so showAd starts no second load meanwhile; a failed load
            // or a failed show allows loading again.
            shouldLoad = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(MyApplication.appContext, loader.config.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            loadFailed = false;
                            ad = loadedAd;
                            ad.setFullScreenContentCallback(new SafeAdDismissCallback(loader));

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

    }

    public static AdCallback listener;

    static public InterstitialAd showAd(AdCallback callback) {
        SafeInterstitialManager.listener = callback;

        if (ad != null) {

            return ad;

        } else {

            if (loadFailed || shouldLoad) {
                loadAd();
            }
        }
        // With no cached ad, the caller continues at once and gets null back, since loading
        // finishes later; callback must be non-null here.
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
