/* Stand-in for the VPN SDK's VPN start step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package service;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import bolts.CancellationToken;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

public class BundleContinuation implements Continuation {
    public final VpnServiceController controller;
    public final Bundle state;
    public final CancellationToken token;
    public final int kind;

    public BundleContinuation(VpnServiceController controller, Bundle state, CancellationToken token, int kind) {
        this.controller = controller;
        this.state = state;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
