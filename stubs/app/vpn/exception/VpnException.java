/* Stand-in for the VPN SDK's error type (also named f3.m_2). */
package app.vpn.exception;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The error as a VpnException: itself, or wrapped. */
    public static VpnException cast(Throwable t) {
        return t instanceof VpnException ? (VpnException) t : new VpnException(String.valueOf(t), t);
    }

    public static VpnException unWrap(Throwable t) {
        return cast(t);
    }

    public static VpnException withMessage(String message) {
        return new VpnException(message);
    }

    public static VpnException vpnConnectCanceled() {
        return new VpnCancelException("connect canceled", null);
    }

    public static VpnException vpnStopCanceled() {
        return new VpnCancelException("stop canceled", null);
    }

    /** Puts the error into the tracking bundle and gives it back as a VpnException. */
    public static VpnException handleTrackingException(Exception e, android.os.Bundle tracking) {
        VpnException error = cast(e);
        tracking.putString("error", error.getMessage());
        return error;
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    /** The error's name as the start tracker reports it. */
    public String toTrackerName() {
        return getClass().getSimpleName();
    }
}
