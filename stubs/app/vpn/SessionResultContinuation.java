/* Stand-in for the VPN SDK's session info step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.c0_2;

public class SessionResultContinuation implements Continuation {
    public final c0_2.a_2 builder;
    public final int kind;

    public SessionResultContinuation(c0_2.a_2 builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
