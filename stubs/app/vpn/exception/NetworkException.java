/* Stand-in for the VPN SDK's NetworkException. */
package app.vpn.exception;

public class NetworkException extends VpnException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
