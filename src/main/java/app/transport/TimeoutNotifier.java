package app.transport;

import java.util.concurrent.TimeUnit;

/**
 * Fails the completion source with a timeout error once the delay runs out.
 */
public final class TimeoutNotifier implements Runnable {
    public final b2.o_2 eventBus;
    public final int timeoutMillis;

    public TimeoutNotifier(b2.o_2 taskCompletionSource, int timeoutMillis) {
        this.eventBus = taskCompletionSource;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        b2.o_2 taskCompletionSource = this.eventBus;
        int timeoutMillis = this.timeoutMillis;
        // The timeout is cut to whole seconds, so 1500 ms is reported as 1 and 999 ms as 0.
        taskCompletionSource.e(new f3.c_2(TimeUnit.MILLISECONDS.toSeconds((long) timeoutMillis)));
    }
}
