/*
 * Closes the splash progress dialog, marks the activity ready to exit, then routes by adFlag. Flag
 * "0" with a non-blank interstitial package setting clears readyToExit and shows the ad before
 * DownStartActivity. Flags "1" and "2" defer to showInterstitialOrProceed, and any other case
 * opens the next screen.
 */
package dalmenia.vconnect.freeplay.myacti;

public class SplashFallbackRunnable implements Runnable {

    public final SplashActivity.AppDetailTask owner;

    public SplashFallbackRunnable(final SplashActivity.AppDetailTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressHelper.dismiss();
        owner.activity.readyToExit = true;

        if (owner.activity.adFlag.equalsIgnoreCase("0")) {
            if (!owner.activity.adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                owner.activity.readyToExit = false;
                owner.activity.navigator.showThenLaunch(DownStartActivity.class);
                return;
            }
        } else if (owner.activity.adFlag.equalsIgnoreCase("1")
                || owner.activity.adFlag.equalsIgnoreCase("2")) {
            SplashActivity.showInterstitialOrProceed(owner.activity);
            return;
        }

        owner.activity.openNextScreen();
    }
}
