package app.activities;

import dalmenia.vconnect.freeplay.myacti.VpnConnectActivity;

/**
 * Dismisses the progress helper of the {@link VpnConnectActivity} and lets the activity go on.
 */
public class VpnConnectProgressTask implements Runnable {

    public final VpnConnectActivity activity;

    public VpnConnectProgressTask(VpnConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The helper is closed before the activity goes on, so it does not linger on screen.
        activity.progressHelper.dismiss();
        VpnConnectActivity.showInterstitial(activity);
    }
}
