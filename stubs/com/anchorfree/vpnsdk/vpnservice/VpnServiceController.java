/* Stand-in for the VPN SDK's VPN service controller (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import app.credentials.CredentialsData;
import app.logging.Logger;
import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;
import bolts.Task;
import com.anchorfree.vpnsdk.reconnect.ReconnectHandler;
import routing.VpnRouter;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VpnServiceController {
    public CredentialsData credentials;
    public Logger logger = new Logger("VpnServiceController");
    public Object service;
    public ReconnectHandler reconnectHandler = new ReconnectHandler();
    public VpnRouter router = new VpnRouter();
    public Executor serialExecutor = Executors.newSingleThreadExecutor();
    public Context serviceContext;
    public StartArgs startParams = new StartArgs();
    public Task startTask;

    public void onConnectionError(VpnException error, VpnCallback callback) {
        callback.onFailure(error);
    }

    public void stop(String reason, VpnCallback callback, VpnException error, boolean reconnect) {
        callback.onSuccess();
    }

    public static class StartArgs {
        public Object options;

        public Object current() {
            return options;
        }
    }
}
