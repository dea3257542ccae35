/*
 * Runnable that calls vpnService.r with the stored reason and error, a ReconnectCallback built
 * around the runnable, and a moveToPause flag worked out when it runs.
 */
package app.transport;

import app.vpn.exception.VpnException;

import java.util.Objects;

public final class ReconnectTask implements Runnable {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
    public final Runnable callback;
    public final String reason;
    public final VpnException error;

    public ReconnectTask(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, Runnable runnable, String reason, VpnException vpnException) {
        this.vpnService = vpnServiceController;
        this.callback = runnable;
        this.reason = reason;
        this.error = vpnException;
    }

    @Override
    public final void run() {
        com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = vpnService.C;
        Objects.requireNonNull(reconnectManager);
        // True only when the h flag of vpnService.C is set and a runnable was given, so a null
        // runnable always yields false. C must be non-null or run throws.
        boolean moveToPause = reconnectManager.h && callback != null;
        vpnService.r(reason, new ReconnectCallback(vpnService, callback, moveToPause), error, moveToPause);
    }
}
