/* Stand-in for the VPN SDK's VpnCancelException. */
package app.vpn.exception;

public class VpnCancelException extends VpnException {
    public VpnCancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
