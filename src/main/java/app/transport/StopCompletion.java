/*
 * Bolts continuation that ends a stop sequence by reporting to the VpnCallback exactly once. A
 * faulted task gives onFailure with the cast error, a normal completion gives onSuccess, and a
 * cancelled task gives onFailure with a stop-cancelled error.
 */
package app.transport;

import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;

public final class StopCompletion implements bolts.Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
    public final boolean moveToPause;
    public final VpnCallback callback;

    public StopCompletion(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, boolean moveToPause, VpnCallback vpnCallback) {
        this.vpnService = vpnServiceController;
        this.moveToPause = moveToPause;
        this.callback = vpnCallback;
    }

    @Override
    public final Object then(bolts.Task task) {
        vpnService.b.a(null, new StringBuilder("Callback stop VPN commands sequence error: ").append(task.getError())
                .append(" cancelled: ").append(task.isCancelled()).append(" moveToPause: ").append(moveToPause).toString());
        if (task.isFaulted()) {
            callback.onFailure(VpnException.cast(task.getError()));
        } else if (!task.isCancelled()) {
            callback.onSuccess();
        } else {
            callback.onFailure(VpnException.vpnStopCanceled());
        }
        // moveToPause becomes this step's result on every path, whatever outcome was reported
        // above.
        return moveToPause;
    }
}
