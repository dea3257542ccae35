/* Stand-in for the VPN SDK's reconnect manager (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.reconnect;

public class a_2 {
    public boolean h;
    public boolean k;

    public void e(boolean enabled) {
    }

    public void h() {
    }
}
