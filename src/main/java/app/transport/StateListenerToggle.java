/*
 * A Runnable that registers or unregisters a StateListener for the VPN service host, depending on
 * opcode.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.StateListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

public final class StateListenerToggle implements Runnable {

    public final int opcode;
    public final VpnServiceHost service;
    public final StateListener listener;

    public StateListenerToggle(VpnServiceHost service, StateListener listener, int opcode) {
        this.opcode = opcode;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // Opcode 0 registers through VpnServiceHost.registerStateListener; any other value
            // removes the listener from the state listener registry.
            default:
                service.vpnService.listenerRegistry.stateListeners.unregister(listener);
                break;

            case 0:
                VpnServiceHost.registerStateListener(this.service, listener);
                break;
        }
    }
}
