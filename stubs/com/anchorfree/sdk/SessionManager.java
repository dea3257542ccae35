/* Stand-in for the VPN SDK's session manager (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import bolts.Task;
import tracking.EventTracker;

import java.util.concurrent.Executor;

public class SessionManager {
    public static final Logger LOG = new Logger("SessionManager");
    public StateChecker stateChecker = new StateChecker();
    public SessionTracker tracker;
    public Executor executor = Runnable::run;
    public EventTracker.Delegate trackingDelegate;

    public static class StateChecker {
        public Task check() {
            return Task.forResult(false);
        }
    }
}
