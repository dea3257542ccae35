package scheduler;

import android.os.Handler;
import android.os.Looper;

import errors.ErrorWrapper;

import reactive.TaskScheduler;

import java.util.Objects;

/**
 * Holds the process-wide scheduler that posts work to the main looper; it is built once in the
 * static block below.
 */
public final class MainThreadScheduler {
    public static final TaskScheduler mainScheduler;

    static {
        // Any failure while creating the scheduler, including a null one, is passed through
        // ErrorWrapper.wrap and rethrown from class initialization.
        try {
            TaskScheduler scheduler = MainHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }

            mainScheduler = scheduler;
        } catch (Throwable e) {
            throw ErrorWrapper.wrap(e);
        }
    }

    public static TaskScheduler getMainScheduler() {
        return Objects.requireNonNull(mainScheduler, "scheduler == null");
    }

    public static final class MainHolder {
        public static final TaskScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
