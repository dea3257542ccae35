/* Stand-in for the VPN SDK's VPN state holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package e3;

import com.anchorfree.vpnsdk.vpnservice.j_2;

public class h_2 {
    public j_2 c = j_2.IDLE;
    public String d;

    public j_2 a() {
        return c;
    }
}
