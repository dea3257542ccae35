/* Stand-in for the VPN SDK's VPN start check step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package service;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

public class ControllerContinuation implements Continuation {
    public final VpnServiceController controller;
    public final int kind;

    public ControllerContinuation(VpnServiceController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
