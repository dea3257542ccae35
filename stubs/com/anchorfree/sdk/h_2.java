/* Stand-in for the VPN SDK's blocked-network check holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import bolts.Task;

import java.util.concurrent.Executor;

public class h_2 {
    public Checker c = new Checker();
    public Executor e = Runnable::run;

    public static class Checker {
        public Task c() {
            return Task.forResult(false);
        }
    }
}
