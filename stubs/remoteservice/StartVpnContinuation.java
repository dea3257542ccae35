/* Stand-in for the VPN SDK's VPN start sent to the VPN service (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remoteservice;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import app.remote.RemoteVpnClient;
import vpnconfig.AppPolicy;

public class StartVpnContinuation implements Continuation {
    public final RemoteVpnClient client;
    public final String country;
    public final String reason;
    public final AppPolicy policy;
    public final Bundle extras;

    public StartVpnContinuation(RemoteVpnClient client, String country, String reason, AppPolicy policy, Bundle extras) {
        this.client = client;
        this.country = country;
        this.reason = reason;
        this.policy = policy;
        this.extras = extras;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
