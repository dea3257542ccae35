/* Stand-in for the VPN SDK's VPN restart job (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package n2;

import java.util.concurrent.Callable;
import android.os.Bundle;
import com.anchorfree.vpnsdk.vpnservice.h_2;

public class x0_2 implements Callable<Object> {
    public final Object[] values;

    public x0_2(h_2 controller, String domain, String serverIp, t3.a_2 params, Bundle extras) {
        values = new Object[]{controller, domain, serverIp, params, extras};
    }

    @Override
    public Object call() {
        return null;
    }
}
