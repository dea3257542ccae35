/*
 * Full-screen callback for the app-open ad that sets AppOpenManager's static isShowingAd flag
 * while the ad is displayed and, on dismissal, clears the static ad and flag and asks the manager
 * to load the next one.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import dalmenia.vconnect.freeplay.commclass.AppOpenManager;

public class AppOpenDismissCallback extends FullScreenContentCallback {

    public AppOpenDismissCallback(
            AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the reference to null at the end of the ad lifecycle.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    /**
     * A failed show leaves both static fields as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Ignore.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    public final AppOpenManager manager;
}
