/*
 * Ad callback for the DP creation screen: when an ad closes and the activity's from value equals
 * "back" (any case), it repeats the back press; both callbacks return false.
 */
package app.favorites;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.modedp.fragment.DpCreationActivity;

public class BackPressHandler implements AdCallback {
    public final DpCreationActivity activity;

    public BackPressHandler(DpCreationActivity dpCreationActivity) {
        this.activity = dpCreationActivity;
    }

    @Override
    public boolean onAdClosed() {
        if (this.activity.from.equalsIgnoreCase("back")) {
            this.activity.getOnBackPressedDispatcher().onBackPressed();
            return false;
        }
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
