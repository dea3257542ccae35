/* Stand-in for the VPN SDK's retry helper (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import bolts.CancellationToken;
import bolts.Task;
import loader.Loader;

import java.util.concurrent.Executor;

public class b0_2 {
    public static final Logger d = new Logger("Retry");
    public Executor a = Runnable::run;

    public Task b(String name, c_2 call, int retries, b_2 policy) {
        return Task.forResult(null);
    }

    public Task b(String name, Loader.Callback call, String url, CancellationToken token) {
        return Task.forResult(null);
    }

    public Task a(String first, String second, c_2 call, int attempt, int maxAttempts, b_2 policy) {
        return Task.forResult(null);
    }

    /** Retry policy: whether to try again after an error. */
    public interface b_2 {
        Task a(int count, Throwable error);
    }

    /** The call to retry. */
    public interface c_2 {
        Task b(int attempt);
    }
}
