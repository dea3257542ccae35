package app.transport;

import app.vpn.exception.VpnException;

import java.util.Objects;

/**
 * Stops the VPN for a reconnect, wrapping the callback so the pause choice is passed on.
 */
public final class ReconnectTask implements Runnable {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
    public final Runnable callback;
    public final String reason;
    public final VpnException state;

    public ReconnectTask(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, Runnable runnable, String reason, VpnException vpnException) {
        this.vpnService = vpnServiceController;
        this.callback = runnable;
        this.reason = reason;
        this.state = vpnException;
    }

    @Override
    public final void run() {
        com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController = this.vpnService;
        Runnable runnable = this.callback;
        String reason = this.reason;
        VpnException vpnException = this.state;
        com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = vpnServiceController.C;
        Objects.requireNonNull(reconnectManager);
        // A pause needs both the manager's h flag and a callback to run later; with a null
        // callback it is always a full stop.
        boolean moveToPause = reconnectManager.h && runnable != null;
        vpnServiceController.r(reason, new ReconnectCallback(vpnServiceController, runnable, moveToPause), vpnException, moveToPause);
    }
}
