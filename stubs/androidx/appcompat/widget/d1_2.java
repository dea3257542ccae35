/* Stand-in for the VPN SDK's cancel action of the VPN router (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package androidx.appcompat.widget;

import routing.VpnRouter;

public class d1_2 implements Runnable {
    public final VpnRouter router;

    public d1_2(VpnRouter router) {
        this.router = router;
    }

    @Override
    public void run() {
    }
}
