/* Stand-in for the VPN SDK's failed call error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package errors;

import app.vpn.exception.VpnException;

public class CallFailedException extends VpnException {
    public CallFailedException(String message) {
        super(message);
    }
}
