/* Stand-in for the VPN SDK's VPN service state callbacks (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import state.ErrorState;

public class a_2 {
    public void d() {
    }

    public void j(ErrorState state) {
    }
}
