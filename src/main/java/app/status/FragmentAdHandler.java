/*
 * Ad callback that opens the selected category's status list once the ad closes; a failed ad does
 * nothing.
 */
package app.status;

import app.ads.AdCallback;

public class FragmentAdHandler implements AdCallback {

    public FragmentAdHandler() { }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        VideoListFragment.openStatusList();
        return false;
    }

}
