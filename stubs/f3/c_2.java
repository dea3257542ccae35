/* Stand-in for the VPN SDK's connect timeout error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package f3;

import app.vpn.exception.VpnException;

public class c_2 extends VpnException {
    public c_2(long seconds) {
        super("timeout after " + seconds + " s");
    }
}
