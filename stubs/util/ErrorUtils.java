/* Stand-in for the VPN SDK's error unwrapping (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package util;

import app.vpn.exception.VpnException;

public class ErrorUtils {
    public static Throwable unwrap(Throwable t) {
        return t != null && t.getCause() != null && !(t instanceof VpnException) ? t.getCause() : t;
    }
}
