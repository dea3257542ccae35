/* Stand-in for the VPN SDK's VPN router (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package routing;

import android.content.Context;
import android.os.Bundle;
import auth.VpnCredentials;
import bolts.CancellationToken;
import bolts.Task;

public class VpnRouter {
    public Task start(Context context, String carrierId, String country, Object options, VpnCredentials credentials, Bundle state, boolean restart, CancellationToken token) {
        return Task.forResult(null);
    }
}
