/*
 * Bridges transport callbacks to a bolts TaskCompletionSource: the first error or finish completes
 * the task, and the optional scheduled future is cancelled without interrupting it.
 */
package app.transport;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import bolts.TaskCompletionSource;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

import errors.TransportError;

import java.util.concurrent.ScheduledFuture;

public class FutureListener implements TransportListener {

    public final ScheduledFuture future;
    public final TaskCompletionSource completion;

    public FutureListener(VpnServiceController controller, ScheduledFuture future, TaskCompletionSource completion) {
        this.future = future;
        this.completion = completion;
    }

    @Override
    public void onTraffic(long bytesRx, long bytesTx) {
    }

    @Override
    public void onData(@NonNull Parcelable data) {
    }

    @Override
    public void onError(@NonNull TransportError t) {
        if (future != null) {
            future.cancel(false);
        }
        // trySetError and trySetResult ignore any later completion, so whichever of error or
        // finish arrives first decides the task's outcome.
        completion.trySetError(t);
    }

    @Override
    public void onFinished() {
        if (future != null) {
            future.cancel(false);
        }
        completion.trySetResult(null);
    }
}
