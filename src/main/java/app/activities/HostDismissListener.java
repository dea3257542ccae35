package app.activities;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses the dialog, stores mode 1 in the settings and opens the server list
 * of the {@link BaseVpnActivity}.
 * <p>
 * Implements {@link View.OnClickListener}.
 */
public class HostDismissListener implements View.OnClickListener {

    public final BaseVpnActivity host;
    public final Dialog dialog;

    /**
     * Constructor for HostDismissListener.
     *
     * @param host   Reference to the parent activity, BaseVpnActivity.
     * @param dialog The Dialog instance that should be dismissed.
     */
    public HostDismissListener(BaseVpnActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the server list opens.
        dialog.dismiss();
        // Mode 1 is saved before openServerList(), so the list can read it.
        host.settings.setClickCount(1);
        host.openServerList();
    }
}
