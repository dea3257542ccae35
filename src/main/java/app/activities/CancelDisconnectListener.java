package app.activities;

import android.content.DialogInterface;

/**
 * The listener used when the user backs out of disconnecting.
 */
public class CancelDisconnectListener implements DialogInterface.OnClickListener {
    public final BaseVpnActivity owner;

    public CancelDisconnectListener(BaseVpnActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Resetting the flag lets the connect button run its check again after the disconnect is
        // declined.
        owner.connecting = false;
        dialog.cancel();
    }
}
