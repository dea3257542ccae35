/* Stand-in for the VPN SDK's blocked-network check step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.h_2;

public class CnlCheckContinuation implements Continuation {
    public final h_2 holder;
    public final int kind;

    public CnlCheckContinuation(h_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
