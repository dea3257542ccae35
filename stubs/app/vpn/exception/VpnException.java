/* Stand-in for the VPN SDK's error type (also named f3.m_2). */
package app.vpn.exception;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }
}
