/*
 * Bolts continuation in a stop sequence that runs once the current j_2 state has been fetched. A
 * cancelled or failed state task is passed on as a new cancelled or failed task. Otherwise it
 * cancels vpnService.i.cancellation, sets DISCONNECTING or, when pausing, PAUSED, and builds a
 * stop task that continues into a StopResultStep. The session comes from previousResult, an
 * earlier task in the chain.
 */
package app.transport;

import java.util.Objects;

public final class StopAfterStateStep implements bolts.Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
    public final boolean pausing;
    public final Exception exception;
    public final bolts.Task previousResult;
    public final boolean checkState;
    public final String reason;

    public StopAfterStateStep(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, boolean pausing, Exception exception, bolts.Task previousResult, boolean checkState, String reason) {
        this.vpnService = vpnServiceController;
        this.pausing = pausing;
        this.exception = exception;
        this.previousResult = previousResult;
        this.checkState = checkState;
        this.reason = reason;
    }

    @Override
    public final Object then(bolts.Task task) {
        vpnService.b.a(null, "stop step after getting state");
        if (task.isCancelled()) {
            return bolts.Task.cancelled();
        } else if (task.isFaulted()) {
            return bolts.Task.forError(task.getError());
        } else {
            com.anchorfree.vpnsdk.vpnservice.j_2 state = (com.anchorfree.vpnsdk.vpnservice.j_2) task.getResult();
            Objects.requireNonNull(state);
            // Runs on every path past the two early returns, the CONNECTING_PERMISSIONS shortcut
            // included.
            vpnService.i.cancellation.cancel();
            if (!pausing) {
                vpnService.g(com.anchorfree.vpnsdk.vpnservice.j_2.DISCONNECTING, true);
            } else {
                e3.h_2 stateHolder = vpnService.g;
                com.anchorfree.vpnsdk.vpnservice.j_2 pausedState = com.anchorfree.vpnsdk.vpnservice.j_2.PAUSED;
                synchronized (stateHolder) {
                    // Written straight into the holder under its own lock, instead of through the
                    // vpnService.g call that the other branch uses.
                    stateHolder.c = pausedState;
                }
            }
            vpnService.b.a(null, "Stop vpn called in service on state " + state + " exception " + exception);
            // This is null when the earlier task produced no session, which matters only when
            // checkState is true.
            l3.l_2 session = (l3.l_2) previousResult.getResult();
            vpnService.b.a(null, "stopVpnBaseOnCurrentState(" + state + ", " + reason + ", " + vpnService.k + ")");
            if (com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTING_PERMISSIONS.equals(state)) {
                // Skips session handling and uses StopResultStep kind 1 with continueWith, where
                // every other path uses kind 2 with continueWithTask.
                return bolts.Task.forResult(null).continueWith(new StopResultStep(vpnService, pausing, 1));
            }
            bolts.Task stopTask;
            e3.e_2 connectionHelper = vpnService.i;
            Objects.requireNonNull(connectionHelper);
            if (checkState) {
                if (session != null) {
                    l3.f_2 connectionEndHandler = connectionHelper.d;
                    Objects.requireNonNull(connectionEndHandler);
                    stopTask = connectionEndHandler.c(session, reason, connectionHelper.b.a, exception);
                } else {
                    stopTask = bolts.Task.forResult(null);
                }
            } else {
                // With checkState false the stop task always fails, whether or not there is a
                // session. With checkState true and a null session it succeeds with null instead.
                stopTask = bolts.Task.forError(new RuntimeException());
            }
            return stopTask.continueWithTask(new StopResultStep(vpnService, pausing, 2));
        }
    }
}
