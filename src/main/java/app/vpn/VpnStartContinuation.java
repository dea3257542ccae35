/*
 * Kind 0 calls sdk.b.c() and returns its task continued by a TaskFunction given the IDLE and ERROR
 * states. Any other kind takes a SessionConfig from the previous task and, if it is non-null, asks
 * sdk.c.a for a config request, runs SessionConfigContinuation kind 1 on it, and hands the outcome
 * to VpnCallback.INSTANCE. That path returns null at once, without waiting for the chain.
 */
package app.vpn;

import app.vpn.callback.VpnCallback;
import com.anchorfree.sdk.SessionConfig;
import app.config.ConfigRequest;
import app.async.TaskFunction;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class VpnStartContinuation implements bolts.Continuation {
    public final int kind;
    public final com.anchorfree.sdk.f_2 sdk;

    @Override
    public final Object then(bolts.Task task) {
        if (this.kind != 0) {
            SessionConfig sessionConfig = (SessionConfig) task.getResult();
            Objects.requireNonNull(sdk);
            // A null config ends the step with no callback invoked.
            if (sessionConfig != null) {
                VpnCallback vpnCallback = VpnCallback.INSTANCE;
                com.anchorfree.sdk.b_2 serviceBinder = sdk.c;
                Objects.requireNonNull(serviceBinder);
                com.anchorfree.sdk.c_2.a_2<ConfigRequest> callResult = new com.anchorfree.sdk.c_2.a_2<>();
                serviceBinder.a.d(callResult);
                // onSuccessTask skips SessionConfigContinuation when this task fails or is
                // cancelled, so the error goes straight to the callback.
                bolts.Task resultTask = callResult.c();
                SessionConfigContinuation sessionConfigContinuation = new SessionConfigContinuation(sdk, sessionConfig, 1);
                // Runs the continuation on whichever thread completes resultTask, with no switch
                // to another thread.
                Executor executor = new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        command.run();
                    }
                };
                // Fetches the current config request, then runs SessionConfigContinuation kind 1
                // on it; the outcome goes to the shared VpnCallback on sdk.e.
                resultTask.onSuccessTask(sessionConfigContinuation, executor, null).continueWith(com.anchorfree.sdk.c_2.b(vpnCallback), sdk.e, null);
            }
            return null;
        }
        Objects.requireNonNull(sdk);
        // Unlike the other kind, this returns the chained task, so the caller's chain waits for
        // it.
        return sdk.b.c().continueWithTask(new TaskFunction(new com.anchorfree.vpnsdk.vpnservice.j_2[]{com.anchorfree.vpnsdk.vpnservice.j_2.IDLE, com.anchorfree.vpnsdk.vpnservice.j_2.ERROR}));
    }

    public VpnStartContinuation(com.anchorfree.sdk.f_2 sdkCore, int kind) {
        this.kind = kind;
        this.sdk = sdkCore;
    }
}
