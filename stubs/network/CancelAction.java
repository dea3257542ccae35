/* Stand-in for the VPN SDK's cancels a task on a token (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

import bolts.TaskCompletionSource;

public class CancelAction implements Runnable {
    public final TaskCompletionSource source;
    public final int code;

    public CancelAction(TaskCompletionSource source, int code) {
        this.source = source;
        this.code = code;
    }

    @Override
    public void run() {
        source.trySetCancelled();
    }
}
