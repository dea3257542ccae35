package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Detects when the full-screen interstitial ad is dismissed and resets state.
 */
public class AdDismissCallback extends FullScreenContentCallback {

    /**
     * Creates a callback bound to the given loader instance.
     *
     * @param loader holds the ad configuration
     */
    public AdDismissCallback(InterstitialManager.Loader loader) {
        this.loader = loader;

    }

    /**
     * Clears the cached ad, notifies listeners, preloads the next ad and resets the click count.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before notifying, so a listener that calls showAd cannot get back the ad just
        // shown.
        InterstitialManager.ad = null;
        if (InterstitialManager.listener!=null)
        {
            InterstitialManager.listener.onAdClosed();
        }

        // Starts loading the next ad right away so one may be ready for the next showAd.
        InterstitialManager.loadAd();

        // Resets the click counter to 1, its starting value.
        loader.config.setClickCount(1);

    }

    /**
     * Clears the cached ad and lets the caller go on as if it had closed.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        // Drops the ad that failed to show. No reload is started here; the next showAd starts one.
        InterstitialManager.ad = null;
        InterstitialManager.shouldLoad = true;
        if (InterstitialManager.listener != null) {
            InterstitialManager.listener.onAdClosed();
        }
    }

    /**
     * No-op.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }

    public final InterstitialManager.Loader loader;
}
