/*
 * A Runnable that registers or unregisters a TrafficListener in the service's traffic listener
 * registry, depending on opcode.
 */
package app.transport;

import app.vpn.callback.TrafficListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

public final class ListenerToggle implements Runnable {

    public final int opcode;
    public final VpnServiceHost service;
    public final TrafficListener listener;

    public ListenerToggle(VpnServiceHost service,
                          TrafficListener listener, int opcode) {
        this.opcode = opcode;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // Here opcode 0 registers and any other value unregisters, the opposite mapping from
            // ListenerRegistration, so callers must pass the code that matches this class.
            default:
                service.vpnService.listenerRegistry.trafficListeners.unregister(listener);
                break;

            case 0:
                service.vpnService.listenerRegistry.trafficListeners.register(listener);
                break;
        }
    }
}
