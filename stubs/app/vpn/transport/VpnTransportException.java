/* Stand-in for the VPN SDK's transport error, with the transport's error code. */
package app.vpn.transport;

import app.vpn.exception.VpnException;

public class VpnTransportException extends VpnException {
    public final int code;

    public VpnTransportException(int code, String message) {
        super(message);
        this.code = code;
    }
}
