/*
 * Exposes one process-wide HandlerScheduler bound to the main looper with async off. It is created
 * during class initialization, through the nested MainHolder class.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

public final class MainThreadScheduler {
    public static final Scheduler mainScheduler;

    static {
        // Any failure while creating the scheduler, including a null one, is passed through
        // Exceptions.propagate and rethrown from class initialization.
        try {
            Scheduler scheduler = MainHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }

            mainScheduler = scheduler;
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler getMainScheduler() {
        // Class initialization fails rather than leave mainScheduler null, so this check passes
        // whenever the class has loaded.
        return Objects.requireNonNull(mainScheduler, "scheduler == null");
    }

    public static final class MainHolder {
        /**
         * Looper.getMainLooper() lets this be built from any thread.
         */
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
