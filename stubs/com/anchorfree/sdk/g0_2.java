/* Stand-in for the VPN SDK's instance (UnifiedSDK): its VPN control and its partner backend. */
package com.anchorfree.sdk;

import app.vpn.VpnCore;
import com.anchorfree.partner.api.ClientInfo;

public class g0_2 {
    public final ClientInfo clientInfo;
    final Backend backend;
    final f_2 vpn;

    g0_2(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        backend = new Backend(clientInfo);
        vpn = new f_2(backend);
    }

    /** getVPN(). */
    public VpnCore a() {
        return vpn;
    }

    /** getBackend(). */
    public Backend b() {
        return backend;
    }
}
