/* Stand-in for the VPN SDK's step that records a task outcome in a result builder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.CallbackAdapters;

public class CompletionHandler implements Continuation {
    public final CallbackAdapters.ResultBuilder result;
    public final int kind;

    public CompletionHandler(CallbackAdapters.ResultBuilder result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
