/* Stand-in for the VPN SDK's carrier step of the VPN start (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package backend;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

public class CarrierContinuation implements Continuation {
    public final VpnServiceController controller;
    public final String carrierId;
    public final Bundle state;

    public CarrierContinuation(VpnServiceController controller, String carrierId, Bundle state) {
        this.controller = controller;
        this.carrierId = carrierId;
        this.state = state;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
