/*
 * Bolts continuation whose kind, fixed at construction, selects which AFVpnService static method,
 * e or g, gets the finished task along with the a_2 target.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.a_2;

public final class ServiceCallback implements bolts.Continuation {
    public final int kind;
    public final a_2 target;

    public ServiceCallback(a_2 service, int kind) {
        this.kind = kind;
        this.target = service;
    }

    @Override
    public final Object then(bolts.Task task) {
        switch (this.kind) {
            case 0:
                AFVpnService.e(this.target, task);
                // Only kind 0 returns the incoming task for the next step, and any other kind
                // yields null.
                return task;
            default:
                AFVpnService.g(this.target, task);
                return null;
        }
    }
}
