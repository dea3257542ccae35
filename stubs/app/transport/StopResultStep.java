/* Stand-in for the VPN SDK's VPN stop result step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.transport;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.h_2;

public class StopResultStep implements Continuation {
    public final h_2 controller;
    public final boolean pausing;
    public final int kind;

    public StopResultStep(h_2 controller, boolean pausing, int kind) {
        this.controller = controller;
        this.pausing = pausing;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
