/* Stand-in for the VPN SDK's VPN service controller (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import app.logging.Logger;
import app.transport.BaseTransport;
import app.transport.DelayedStartRunnable;
import app.transport.FutureListener;
import app.transport.TransportListener;
import app.vpn.callback.VpnCallback;
import bolts.Task;
import credentials.CredentialsPreloader;
import metrics.MetricListener;
import metrics.TransportMetricCollector;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class h_2 extends VpnServiceController {
    public FutureListener A;
    public Object B;
    public com.anchorfree.vpnsdk.reconnect.a_2 C = new com.anchorfree.vpnsdk.reconnect.a_2();
    public TransportMetricCollector D = new TransportMetricCollector();
    public Logger b = logger;
    public e3.h_2 g = new e3.h_2();
    public e3.e_2 i = new e3.e_2();
    public DelayedStartRunnable j;
    public Executor k = Runnable::run;
    public ScheduledExecutorService l = Executors.newSingleThreadScheduledExecutor();
    public CredentialsPreloader n;
    public TransportListener p;
    public MetricListener q;
    public BaseTransport v;

    public void g(j_2 state, boolean notify) {
        g.c = state;
    }

    public Task r(String reason, VpnCallback callback, Exception error, boolean reconnect) {
        return Task.forResult(null);
    }
}
