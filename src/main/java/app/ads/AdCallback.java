package app.ads;

/**
 * Callback interface for interstitial ad events.
 */
public interface AdCallback {

    /**
     * Called when an ad fails to load.
     */
    boolean onAdFailed();

    /**
     * Called when an ad is dismissed, or when no loaded ad is available to show.
     */
    boolean onAdClosed();
}
