/*
 * A Runnable that adds or removes a DataListener for the VPN service host, depending on opcode.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.DataListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

public final class ServiceCallbackTask implements Runnable {

    public final int opcode;
    public final VpnServiceHost service;
    public final DataListener listener;

    public ServiceCallbackTask(VpnServiceHost service,
                               DataListener listener, int opcode) {
        this.opcode = opcode;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // Any non-zero opcode registers through VpnServiceHost.registerDataListener, while
            // opcode 0 unregisters directly from the data listener registry.
            default:
                VpnServiceHost.registerDataListener(service, listener);
                break;

            case 0:
                service.vpnService.listenerRegistry.dataListeners.unregister(listener);
                break;
        }
    }
}
