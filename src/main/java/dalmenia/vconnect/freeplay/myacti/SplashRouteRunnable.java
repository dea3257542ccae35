/*
 * Closes the splash progress dialog, marks the activity ready to exit, then routes by the
 * configured display ad type rather than adFlag. Type "0" with a non-blank interstitial package
 * setting clears readyToExit and shows the ad before DownStartActivity. Types "1" and "2" defer to
 * showInterstitialOrProceed, and anything else opens the next screen.
 */
package dalmenia.vconnect.freeplay.myacti;

public class SplashRouteRunnable implements Runnable {

    public final SplashActivity.AppDetailTask owner;

    public SplashRouteRunnable(final SplashActivity.AppDetailTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressHelper.dismiss();
        owner.activity.readyToExit = true;

        if (owner.activity.adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
            if (!owner.activity.adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                owner.activity.readyToExit = false;
                owner.activity.navigator.showThenLaunch(DownStartActivity.class);
                return;
            }
        } else if (owner.activity.adConfig.getDisplayAdType().equalsIgnoreCase("1")
                || owner.activity.adConfig.getDisplayAdType().equalsIgnoreCase("2")) {
            SplashActivity.showInterstitialOrProceed(owner.activity);
            return;
        }

        owner.activity.openNextScreen();
    }
}
