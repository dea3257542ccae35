/* Stand-in for the VPN SDK's SDK services holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.remote.RemoteVpnClient;
import bolts.Task;

public class z_2 {
    public RemoteVpnClient a;
    public RemoteVpnClient vpnClient;

    public Task a() {
        return Task.forResult(null);
    }

    public Task b() {
        return Task.forResult(null);
    }

    public Task c() {
        return Task.forResult(null);
    }
}
