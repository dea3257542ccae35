/* Stand-in for the VPN SDK's config update sent to the VPN service (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remote;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import app.remote.RemoteVpnClient;
import com.anchorfree.sdk.c_2;

public class UpdateConfigTask implements Continuation {
    public final RemoteVpnClient client;
    public final c_2.b_2 result;
    public final String country;
    public final String reason;
    public final Bundle extras;

    public UpdateConfigTask(RemoteVpnClient client, c_2.b_2 result, String country, String reason, Bundle extras) {
        this.client = client;
        this.result = result;
        this.country = country;
        this.reason = reason;
        this.extras = extras;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
