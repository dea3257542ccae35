/* Stand-in for the VPN SDK's service bind failure (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package faults;

import app.vpn.exception.VpnException;

public class ServiceBindException extends VpnException {
    public ServiceBindException() {
        super("unable to bind service");
    }
}
