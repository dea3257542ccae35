/*
 * Shows the app-open ad at most once: appOpenShown is the same activity field
 * SplashTimeoutRunnable checks, so whichever runs second does nothing.
 */
package dalmenia.vconnect.freeplay.myacti;

public class SplashOnceRunnable implements Runnable {

    public final SplashActivity.AppDetailTask owner;

    public SplashOnceRunnable(final SplashActivity.AppDetailTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.appOpenShown) {
            owner.activity.appOpenShown = true;
            owner.activity.progressHelper.dismiss();
            owner.activity.showAppOpenAd();
        }
    }
}
