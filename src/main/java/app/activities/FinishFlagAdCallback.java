/*
 * Ad callback for FlagCountryActivity. Closing the ad finishes the activity, while a failure does
 * nothing here. Both methods return false.
 */
package app.activities;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.myacti.FlagCountryActivity;

/**
 * Finishes FlagCountryActivity once the ad is closed.
 */
public class FinishFlagAdCallback implements AdCallback {
    public final FlagCountryActivity activity;

    public FinishFlagAdCallback(FlagCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.finish();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
