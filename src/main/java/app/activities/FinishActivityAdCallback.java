package app.activities;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.myacti.DownThirdActivity;

/**
 * Kapanış reklamı geri çağırım dinleyicisi — reklam kapandıktan sonra
 * activity'yi bitirmek için.
 */
public class FinishActivityAdCallback implements AdCallback {
    public final DownThirdActivity activity;

    public FinishActivityAdCallback(DownThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        // Finishes the activity only once the ad is closed. A failed ad leaves it open.
        activity.finish();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
