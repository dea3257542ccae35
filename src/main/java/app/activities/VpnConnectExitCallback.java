package app.activities;

import app.ads.AdCallback;

import dalmenia.vconnect.freeplay.myacti.VpnConnectActivity;

/**
 * This class is responsible for executing specific actions when an interstitial
 * ad display event occurs within the {@link VpnConnectActivity}.
 * <p>
 * Implements {@link app.ads.AdCallback}.
 */
public class VpnConnectExitCallback implements AdCallback {
    public final VpnConnectActivity activity;

    /**
     * Constructor for VpnConnectExitCallback.
     *
     * @param activity Reference to the parent activity, VpnConnectActivity.
     */
    public VpnConnectExitCallback(VpnConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        // Navigation continues once the ad has been closed.
        VpnConnectActivity.continueNavigation(activity);
        return false;
    }

    @Override
    public boolean onAdFailed() {
        // A failed ad leaves the activity where it is and does not navigate.
        return false;
    } //Nothing on ad failure
}
