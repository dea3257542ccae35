/* Stand-in for the VPN SDK's backend call error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package errors;

import app.vpn.exception.VpnException;

public class ApiCallException extends VpnException {
    public ApiCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
