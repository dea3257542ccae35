/* Stand-in for the VPN SDK's VpnConnectException. */
package app.vpn.exception;

public class VpnConnectException extends VpnException {
    public VpnConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
