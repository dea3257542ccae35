/*
 * Continuation used twice in the load chain, with the stage field choosing the role. Stage 0
 * receives the TransportSession from connectSession, queues ConfigCallable 9 on the VPN client's
 * executor, feeds its result to a stage-1 copy running on SwitchableCredentialsSource.EXECUTOR,
 * then continues with a ContinuationTask for the owner and session. Stage 1 treats its input as a
 * list of ClassSpecs, creates each through ClassFactory as a CredentialsValidator and calls
 * validate with the session id, forced-refresh flag and request.
 */
package app.transport.connect;

import app.async.ContinuationTask;
import app.reflect.ClassFactory;
import spec.ClassSpec;
import app.vpn.ConfigCallable;
import app.vpn.CredentialsRequest;
import app.vpn.CredentialsValidator;

import java.util.Iterator;
import java.util.List;

public final class TransportValidator implements bolts.Continuation {
    public final int stage;
    public final SwitchableCredentialsSource owner;
    public final String sessionId;
    public final boolean forceRefresh;
    public final CredentialsRequest request;

    public TransportValidator(SwitchableCredentialsSource switchableCredentialsSource, String sessionId, boolean forceRefresh, CredentialsRequest credentialsRequest, int stage) {
        this.stage = stage;
        this.owner = switchableCredentialsSource;
        this.sessionId = sessionId;
        this.forceRefresh = forceRefresh;
        this.request = credentialsRequest;
    }

    // Stage 0 schedules the validators for a loaded session, any other stage runs them
    @Override
    public final Object then(bolts.Task task) throws Exception {
        switch (stage) {
            case 0: {
                // Rethrowing keeps the original connect error as the fault that reaches
                // CallbackContinuation in load.
                if (task.isFaulted()) {
                    throw task.getError();
                }
                TransportSession transportSession = (TransportSession) task.getResult();
                // The session is captured before validation, so the ContinuationTask still
                // receives it even though the stage-1 step returns null.
                return bolts.Task.call(new ConfigCallable(owner.vpnClient, 9), owner.vpnClient.b).continueWith(new TransportValidator(owner, sessionId, forceRefresh, request, 1), SwitchableCredentialsSource.EXECUTOR, null).continueWithTask(new ContinuationTask(owner, transportSession));
            }
            default: {
                List list = (List) task.getResult();
                // A null list skips validation; any validator that throws makes the stage-1 task
                // fault, and the remaining validators are not run.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((CredentialsValidator) ClassFactory.INSTANCE.create((ClassSpec) it.next())).validate(sessionId, forceRefresh, request);
                    }
                }
                return null;
            }
        }
    }

}
