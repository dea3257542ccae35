/* Stand-in for the VPN SDK's VPN permission activity (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import bolts.TaskCompletionSource;

public class StartVPNServiceShadowActivity {
    public static TaskCompletionSource<Void> startCompletion;
}
