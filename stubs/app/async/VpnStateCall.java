/* Stand-in for the VPN SDK's VPN state lookup (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

import java.util.concurrent.Callable;
import app.remote.RemoteVpnClient;

public class VpnStateCall implements Callable<Object> {
    public final RemoteVpnClient client;

    public VpnStateCall(RemoteVpnClient client) {
        this.client = client;
    }

    @Override
    public Object call() {
        return null;
    }
}
