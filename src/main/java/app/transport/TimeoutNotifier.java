/*
 * Runnable that fails the given completion source with an f3.c_2 built from the timeout in
 * seconds. trySetError leaves a source that has already completed unchanged.
 */
package app.transport;

import java.util.concurrent.TimeUnit;

public final class TimeoutNotifier implements Runnable {
    public final bolts.TaskCompletionSource completion;
    public final int timeoutMillis;

    public TimeoutNotifier(bolts.TaskCompletionSource taskCompletionSource, int timeoutMillis) {
        this.completion = taskCompletionSource;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        // The conversion truncates, so 1500 ms gives 1 and 999 ms gives 0.
        completion.trySetError(new f3.c_2(TimeUnit.MILLISECONDS.toSeconds(timeoutMillis)));
    }
}
