package app.activities;

import android.content.DialogInterface;

/**
 * Bağlantı kesme onay diyalogu için pozitif buton dinleyicisi.
 */
public class DisconnectConfirmListener implements DialogInterface.OnClickListener {
    public final BaseVpnActivity owner;

    public DisconnectConfirmListener(BaseVpnActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Clears the busy flag, asks the subclass to disconnect and resets the server label.
        owner.connecting = false;
        owner.disconnectVpn();
        owner.serverNameText.setText("Select Server");
    }
}
