/* Stand-in for the VPN SDK's VPN service callback (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.remote;

import bolts.TaskCompletionSource;

public class RemoteVpnCallback {
    public final RemoteVpnClient client;
    public final TaskCompletionSource source;
    public final int kind;

    public RemoteVpnCallback(RemoteVpnClient client, TaskCompletionSource source, int kind) {
        this.client = client;
        this.source = source;
        this.kind = kind;
    }
}
