/* Stand-in for the VPN SDK's VPN service call (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.remote;

import android.os.IBinder;
import bolts.TaskCompletionSource;

public class RemoteVpnConnection {
    public final RemoteVpnClient client;
    public final IBinder binder;
    public final RemoteVpnCallback callback;
    public final TaskCompletionSource source;

    public RemoteVpnConnection(RemoteVpnClient client, IBinder binder, RemoteVpnCallback callback, TaskCompletionSource source) {
        this.client = client;
        this.binder = binder;
        this.callback = callback;
        this.source = source;
    }
}
