package app.activities;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.myacti.VpnConnectActivity;

/**
 * This class is responsible for executing specific actions when an interstitial
 * ad display event occurs within the {@link VpnConnectActivity}.
 * <p>
 * Implements {@link app.ads.AdCallback}.
 */
public class VpnConnectFinishCallback implements AdCallback {
    public final VpnConnectActivity activity;

    /**
     * Constructor for VpnConnectFinishCallback.
     *
     * @param activity Reference to the parent activity, VpnConnectActivity.
     */
    public VpnConnectFinishCallback(VpnConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        // Navigation resumes only after the ad is closed by the user.
        VpnConnectActivity.continueNavigation(activity);
        return false;
    }

    @Override
    public boolean onAdFailed() {
        // A failed ad does not continue navigation, so the flow waits for another trigger.
        return false;
    } //Nothing on ad failure
}
