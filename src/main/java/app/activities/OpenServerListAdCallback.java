/*
 * Ad callback from BaseVpnActivity's video-image flow. Closing the ad opens the server list, while
 * a failure does nothing here. Both methods return false.
 */
package app.activities;

import app.ads.AdCallback;

/**
 * Opens the server list when the ad is closed.
 */
public class OpenServerListAdCallback implements AdCallback {
    public final BaseVpnActivity activity;

    public OpenServerListAdCallback(BaseVpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClosed() {
        activity.openServerList();
        return false;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }
}
