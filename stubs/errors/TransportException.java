/* Stand-in for the VPN SDK's transport error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package errors;

import app.vpn.exception.VpnException;

public class TransportException extends VpnException {
    public TransportException(String message) {
        super(message);
    }
}
