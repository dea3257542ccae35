/*
 * Bolts continuation that runs once an earlier stop task finishes and decides what follows it. A
 * faulted task is handed back unchanged. Otherwise the j_2 value read from vpnService.g picks one
 * of three paths. When that value is PAUSED and the step isn't cancelled, it returns the task from
 * vpnService.r. When the step is cancelled, it returns a failed task with a stop-cancelled error.
 * In any other case it calls vpnService.g with IDLE. vpnService.C must be non-null on both paths
 * that use it.
 */
package app.transport;

import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;

import java.util.Objects;

public final class PreviousStopStep implements bolts.Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
    public final boolean cancelled;
    public final String tag;
    public final VpnCallback callback;
    public final Exception error;

    public PreviousStopStep(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, boolean cancelled, String tag, VpnCallback vpnCallback, Exception error) {
        this.vpnService = vpnServiceController;
        this.cancelled = cancelled;
        this.tag = tag;
        this.callback = vpnCallback;
        this.error = error;
    }

    @Override
    public final Object then(bolts.Task task) {
        vpnService.b.a(null, new StringBuilder("Previous stop complete with error: ").append(task.getError()).toString());
        if (task.isFaulted()) {
            return task;
        }
        com.anchorfree.vpnsdk.vpnservice.j_2 state = vpnService.g.a();
        vpnService.b.a(null, "Previous stop completed in state " + state);
        // A cancelled step whose state is PAUSED still falls to the second branch, because
        // cancelled is tested as part of the first condition.
        if (state == com.anchorfree.vpnsdk.vpnservice.j_2.PAUSED && !cancelled) {
            com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = vpnService.C;
            Objects.requireNonNull(reconnectManager);
            reconnectManager.e(true);
            vpnService.B = null;
            return vpnService.r(tag, callback, error, false);
        } else if (cancelled) {
            return bolts.Task.forError(VpnException.vpnStopCanceled());
        } else {
            vpnService.B = null;
            com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = vpnService.C;
            Objects.requireNonNull(reconnectManager);
            reconnectManager.h();
            vpnService.g(com.anchorfree.vpnsdk.vpnservice.j_2.IDLE, false);
            return task;
        }
    }
}
