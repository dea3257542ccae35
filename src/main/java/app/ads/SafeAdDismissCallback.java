package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Detects when the full-screen interstitial ad is dismissed and resets state.
 */
public class SafeAdDismissCallback extends FullScreenContentCallback {

    /**
     * Creates a callback bound to the given loader instance.
     *
     * @param loader holds the ad configuration
     */
    public SafeAdDismissCallback(SafeInterstitialManager.Loader loader) {
        this.loader = loader;

    }

    /**
     * Clears the cached ad, notifies listeners, preloads the next ad and resets the back-click count.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before notifying, so a listener that calls showAd cannot get back the ad just
        // shown.
        SafeInterstitialManager.ad = null;
        if (SafeInterstitialManager.listener != null) {
            SafeInterstitialManager.listener.onAdClosed();
        }

        // Starts loading the next ad right away.
        SafeInterstitialManager.loadAd();

        // Resets the back-click counter rather than the click counter.
        loader.config.setBackClickCount(1);

    }

    /**
     * Clears the cached ad and lets the caller go on as if it had closed.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        // Drops the ad that failed to show. No reload is started here; the next showAd starts one.
        SafeInterstitialManager.ad = null;
        SafeInterstitialManager.shouldLoad = true;
        if (SafeInterstitialManager.listener != null) {
            SafeInterstitialManager.listener.onAdClosed();
        }
    }

    /**
     * No-op.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }

    public final SafeInterstitialManager.Loader loader;
}
