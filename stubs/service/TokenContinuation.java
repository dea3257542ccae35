/* Stand-in for the VPN SDK's VPN start step bound to a cancellation token (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package service;

import bolts.Continuation;
import bolts.Task;
import bolts.CancellationToken;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

public class TokenContinuation implements Continuation {
    public final VpnServiceController controller;
    public final CancellationToken token;
    public final int kind;

    public TokenContinuation(VpnServiceController controller, CancellationToken token, int kind) {
        this.controller = controller;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
