package app.transport;

/**
 * Continuation run after a stop sequence finishes; it reports the outcome to the callback and
 * passes moveToPause on as its own result.
 */
public final class StopCompletion implements bolts.Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
    public final boolean moveToPause;
    public final d3.b_2 callback;

    public StopCompletion(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, boolean moveToPause, d3.b_2 vpnCallback) {
        this.vpnService = vpnServiceController;
        this.moveToPause = moveToPause;
        this.callback = vpnCallback;
    }

    @Override
    public final Object then(bolts.Task task) {
        com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController = this.vpnService;
        boolean moveToPause = this.moveToPause;
        d3.b_2 vpnCallback = this.callback;
        vpnServiceController.b.a(null, androidx.activity.result.a_2.a("Callback stop VPN commands sequence error: ").append(task.getError())
                .append(" cancelled: ").append(task.isCancelled()).append(" moveToPause: ").append(moveToPause).toString());
        // Order matters: a faulted task reports its error even if it was also cancelled; only a
        // clean, uncancelled finish counts as success.
        if (task.isFaulted()) {
            vpnCallback.a(f3.m_2.cast(task.getError()));
        } else if (!task.isCancelled()) {
            vpnCallback.b();
        } else {
            vpnCallback.a(f3.m_2.vpnStopCanceled());
        }
        return moveToPause;
    }
}
