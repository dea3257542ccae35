/*
 * A Runnable that adds or removes an EventListener in the service's event listener registry when
 * run, with the choice made by opcode.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.EventListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

public final class ListenerRegistration implements Runnable {

    public final int opcode;
    public final VpnServiceHost service;
    public final EventListener listener;

    public ListenerRegistration(VpnServiceHost service, EventListener listener, int opcode) {
        this.opcode = opcode;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // Any opcode other than 0 registers and only 0 unregisters, the reverse of
            // ListenerToggle and StateListenerToggle.
            default:
                service.vpnService.listenerRegistry.eventListeners.register(listener);
                break;

            case 0:
                service.vpnService.listenerRegistry.eventListeners.unregister(listener);
                break;
        }
    }
}
