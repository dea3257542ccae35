package app.activities;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

/**
 * Geri çağırım dinleyicisi — reklam kapandıktan sonra ekranı aç.
 */
public class ListOptionAdCallback implements AdCallback {
    public final ListOptionActivity activity;

    public ListOptionAdCallback(ListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        // Opens the screen only once the ad is closed. A failed ad opens nothing.
        activity.openSelectedScreen();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
