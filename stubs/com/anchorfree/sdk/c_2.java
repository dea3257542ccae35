/* Stand-in for the VPN SDK's callback/task adapters (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.vpn.callback.ResultCallback;
import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public class c_2 {
    public static Continuation a(ResultCallback callback) {
        return task -> {
            if (task.isFaulted()) callback.onFailure(VpnException.cast(task.getError()));
            else if (task.isCancelled()) callback.onFailure(VpnException.vpnConnectCanceled());
            else callback.onSuccess(task.getResult());
            return null;
        };
    }

    public static Continuation b(VpnCallback callback) {
        return CallbackAdapters.toContinuation(callback);
    }

    /** Result of a callback call, as a task. */
    public static class a_2<T> {
        public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

        public Task<T> c() {
            return source.getTask();
        }
    }

    public static class b_2 extends a_2<Object> {
    }
}
