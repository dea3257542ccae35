/*
 * Positive button of BaseVpnActivity's disconnect dialog. It clears connecting so new taps are
 * accepted, has the subclass disconnect, and resets the server label to "Select Server".
 */
package app.activities;

import android.content.DialogInterface;

/**
 * The positive button of the disconnect confirmation dialog.
 */
public class DisconnectConfirmListener implements DialogInterface.OnClickListener {
    public final BaseVpnActivity owner;

    public DisconnectConfirmListener(BaseVpnActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        owner.connecting = false;
        owner.disconnectVpn();
        owner.serverNameText.setText("Select Server");
    }
}
