/* Stand-in for the VPN SDK's VPN restart step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package n2;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import app.vpn.callback.VpnCallback;
import com.anchorfree.vpnsdk.vpnservice.h_2;

public class r0_2 implements Continuation {
    public final Object[] values;

    public r0_2(h_2 controller, Bundle extras, String domain, String serverIp, t3.a_2 params, VpnCallback callback) {
        values = new Object[]{controller, extras, domain, serverIp, params, callback};
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
