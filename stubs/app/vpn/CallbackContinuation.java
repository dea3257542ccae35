/* Stand-in for the VPN SDK's step that hands a task outcome to a callback (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import bolts.Continuation;
import bolts.Task;
import app.vpn.callback.ResultCallback;

public class CallbackContinuation implements Continuation {
    public final ResultCallback callback;
    public final int kind;

    public CallbackContinuation(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
