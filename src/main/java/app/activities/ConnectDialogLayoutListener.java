package app.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dalmenia.vconnect.freeplay.myacti.VpnConnectActivity;

/**
 * A tap on the VPN screen's ad dialog body opens the ad link; if no app handles it, the store page
 * for this package opens instead (as the server-list dialog of BaseVpnActivity does).
 */
public class ConnectDialogLayoutListener implements View.OnClickListener {
    public final VpnConnectActivity activity;

    public ConnectDialogLayoutListener(VpnConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Only ActivityNotFoundException leads to the fallback. Any other exception from
            // startActivity propagates.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.settings.getPackageQurekaInterstitial())));
        } catch (ActivityNotFoundException e) {
            // The fallback builds the store link from this app's own package name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
