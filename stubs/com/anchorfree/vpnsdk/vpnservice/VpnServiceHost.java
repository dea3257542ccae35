/* Stand-in for the VPN SDK's VPN service host (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

public class VpnServiceHost {
    public AFVpnService vpnService;

    public static Object readDetails(VpnServiceHost host) {
        return null;
    }

    public static Object readStatus(VpnServiceHost host) {
        return null;
    }

    public static void registerDataListener(VpnServiceHost host, DataListener listener) {
        host.vpnService.listenerRegistry.dataListeners.register(listener);
    }

    public static void registerStateListener(VpnServiceHost host, StateListener listener) {
        host.vpnService.listenerRegistry.stateListeners.register(listener);
    }
}
