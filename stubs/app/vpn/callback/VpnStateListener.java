/* Stand-in for the VPN SDK's state listener. */
package app.vpn.callback;

import app.vpn.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.j_2;

public interface VpnStateListener {
    void onVpnStateChanged(j_2 state);

    void handleFailure(VpnException e);
}
