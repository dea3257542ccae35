/* Stand-in for the VPN SDK's session manager (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.content.Context;
import app.logging.Logger;
import remoteservice.RemoteServiceClient;
import tracking.Tracker;

import java.util.concurrent.Executor;

public class e0_2 extends SessionManager {
    public static final Logger h = new Logger("SessionManager");
    public RemoteServiceClient a;
    public Context b;
    public z_2 c;
    public q_2 e;
    public Executor f = Runnable::run;
    public Tracker.Delegate g;
}
