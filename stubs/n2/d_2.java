/* Stand-in for the VPN SDK's completion callback step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package n2;

import bolts.Continuation;
import bolts.Task;
import app.vpn.callback.VpnCallback;

public class d_2 implements Continuation {
    public final VpnCallback callback;
    public final int kind;

    public d_2(VpnCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
