/*
 * Bolts continuation that runs after the last stop and decides whether to start a connection
 * again. The stop task's result, error and cancel flag go only to vpnService.b.a and never change
 * the branch. The branch depends on moveToPause and on the k flag of vpnService.C. Starting runs
 * x0_2 and then r0_2 on executor vpnService.k, and ends in d_2 built with the callback.
 */
package app.transport;

import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReconnectStep implements bolts.Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
    public final boolean moveToPause;
    public final VpnCallback callback;
    public final String domain;
    public final String serverIp;
    public final t3.a_2 params;
    public final Bundle extras;

    public ReconnectStep(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, boolean moveToPause, VpnCallback vpnCallback, String domain, String serverIp, t3.a_2 params, Bundle bundle) {
        this.vpnService = vpnServiceController;
        this.moveToPause = moveToPause;
        this.callback = vpnCallback;
        this.domain = domain;
        this.serverIp = serverIp;
        this.params = params;
        this.extras = bundle;
    }

    @Override
    public final Object then(bolts.Task task) {
        vpnService.b.a(null, "Last stop complete result: %s error: %s cancelled: %s", task.getResult(), task.getError(), task.isCancelled());
        com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = vpnService.C;
        Objects.requireNonNull(reconnectManager);
        boolean scheduled = !reconnectManager.k;
        vpnService.b.a(null, "Starting from reconnect: %s scheduled: %s", moveToPause, scheduled);
        // Starts unless moveToPause is true and k is false. With moveToPause false it always
        // starts, and with moveToPause true and k true it also starts.
        if (!moveToPause || !scheduled) {
            bolts.Task startTask = bolts.Task.call(new n2.x0_2(vpnService, domain, serverIp, params, extras), vpnService.k);
            n2.r0_2 stepTask = new n2.r0_2(vpnService, extras, domain, serverIp, params, callback);
            Executor executor = vpnService.k;
            // r0_2 runs only if x0_2 succeeds, while d_2 follows either way and so sees failures
            // from both steps.
            return startTask.onSuccessTask(stepTask, executor, null)
                    .continueWith(new n2.d_2(callback, 3));
        } else {
            // The callback is told directly, and the returned task also fails, each with its own
            // vpnConnectCanceled exception.
            callback.onFailure(VpnException.vpnConnectCanceled());
            return bolts.Task.forError(VpnException.vpnConnectCanceled());
        }
    }
}
