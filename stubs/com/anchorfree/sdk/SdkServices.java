/* Stand-in for the VPN SDK's SDK services (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.remote.RemoteVpnClient;

public class SdkServices {
    public RemoteVpnClient vpnClient;
}
