/* Stand-in for the VPN SDK's captive portal checker (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.reconnect;

import android.content.Context;
import android.os.Bundle;
import app.logging.Logger;
import app.vpn.PortalCheckRequest;
import app.vpn.TransportFactory;
import app.vpn.callback.ResultCallback;
import app.vpn.exception.VpnException;
import network.NetworkReport;

public class SDKCaptivePortalChecker {
    public static final Logger LOG = new Logger("CaptivePortalChecker");
    public static final Logger d = LOG;

    public Object buildResult(Bundle state, TransportFactory factory, Object extra) {
        return null;
    }

    public void checkPortal(Context context, TransportFactory factory, Bundle state, NetworkReport report, ResultCallback callback) {
    }

    public VpnException b(Bundle state, PortalCheckRequest request, VpnException error) {
        return error;
    }
}
