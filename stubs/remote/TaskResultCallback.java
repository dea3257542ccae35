/* Stand-in for the VPN SDK's completes a task with a remote answer (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remote;

import bolts.TaskCompletionSource;

public class TaskResultCallback {
    public final CallbackDispatcher dispatcher;
    public final TaskCompletionSource source;

    public TaskResultCallback(CallbackDispatcher dispatcher, TaskCompletionSource source) {
        this.dispatcher = dispatcher;
        this.source = source;
    }
}
