/* Stand-in for the VPN SDK's transport failure reported to listeners (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package errors;

import app.vpn.exception.VpnException;

public class TransportError extends VpnException {
    public TransportError(String message) {
        super(message);
    }
}
