/* Stand-in for the VPN SDK's VPN service event handler (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

public class g_2 {
    public static void E(g_2 service, j3.g_2 event) {
    }

    public static void L(g_2 service, a_2 callbacks) {
    }
}
