/* Stand-in for the VPN SDK's wrong VPN state error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package faults;

import app.vpn.exception.VpnException;

public class WrongStateException extends VpnException {
    public WrongStateException(String message) {
        super(message);
    }
}
