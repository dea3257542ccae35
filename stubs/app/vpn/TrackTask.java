/* Stand-in for the VPN SDK's connection start tracking step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import app.state.VpnStateHolder;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

public class TrackTask implements Continuation {
    public final VpnServiceController controller;
    public final Bundle state;
    public final String country;
    public final VpnStateHolder holder;

    public TrackTask(VpnServiceController controller, Bundle state, String country, VpnStateHolder holder) {
        this.controller = controller;
        this.state = state;
        this.country = country;
        this.holder = holder;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
