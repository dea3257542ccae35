/* Stand-in for the VPN SDK's VPN start result step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

import bolts.Continuation;
import bolts.Task;
import app.remote.RemoteVpnClient;
import com.anchorfree.sdk.c_2;

public class StartResultContinuation implements Continuation {
    public final RemoteVpnClient client;
    public final c_2.b_2 result;

    public StartResultContinuation(RemoteVpnClient client, c_2.b_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
