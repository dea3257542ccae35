/* Stand-in for the VPN SDK's error state (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package state;

import app.vpn.exception.VpnException;

public class ErrorState {
    public final VpnException error;

    public ErrorState(VpnException error) {
        this.error = error;
    }
}
