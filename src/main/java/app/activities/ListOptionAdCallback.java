/*
 * Ad callback for ListOptionActivity. Closing the ad opens the selected screen, while a failure
 * does nothing here. Both methods return false.
 */
package app.activities;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

/**
 * Opens the screen once the ad is closed.
 */
public class ListOptionAdCallback implements AdCallback {
    public final ListOptionActivity activity;

    public ListOptionAdCallback(ListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.openSelectedScreen();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
