/* Stand-in for the VPN SDK's callback/task adapters (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public class CallbackAdapters {
    public static Continuation toContinuation(VpnCallback callback) {
        return task -> {
            if (task.isFaulted()) callback.onFailure(VpnException.cast(task.getError()));
            else if (task.isCancelled()) callback.onFailure(VpnException.vpnConnectCanceled());
            else callback.onSuccess();
            return null;
        };
    }

    public static class ResultBuilder {
        public final TaskCompletionSource source = new TaskCompletionSource();

        public Task build() {
            return source.getTask();
        }
    }
}
