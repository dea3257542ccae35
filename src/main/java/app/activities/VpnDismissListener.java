package app.activities;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.myacti.VpnConnectActivity;

/**
 * Click listener that dismisses the dialog, stores mode 1 in the settings and continues navigation
 * in the {@link VpnConnectActivity}.
 * <p>
 * Implements {@link View.OnClickListener}.
 */
public class VpnDismissListener implements View.OnClickListener {

    public final VpnConnectActivity activity;
    public final Dialog dialog;

    /**
     * Constructor for VpnDismissListener.
     *
     * @param activity Reference to the parent activity, VpnConnectActivity.
     * @param dialog   The Dialog instance that should be dismissed.
     */
    public VpnDismissListener(VpnConnectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before navigating, so it does not stay attached to the activity
        // that continues.
        dialog.dismiss();
        // Mode 1 is stored before navigation continues, so the next step can read it.
        activity.settings.setClickCount(1);
        VpnConnectActivity.continueNavigation(activity);
    }
}
