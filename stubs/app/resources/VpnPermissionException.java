/* Stand-in for the VPN SDK's missing VPN permission error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.resources;

import app.vpn.exception.VpnException;

public class VpnPermissionException extends VpnException {
    public VpnPermissionException(String message) {
        super(message);
    }
}
