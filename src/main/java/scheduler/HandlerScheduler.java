/*
 * Adapts an Android Handler to an RxJava Scheduler, so Rx work runs on that Handler's looper
 * thread. Each task is wrapped in a ScheduledRunnable and posted as a Message whose callback is
 * the wrapper. The wrapper also serves as the Disposable that removes the pending message. Workers
 * put a token on each message so one dispose call drops all their pending work. Both paths mark
 * messages asynchronous when async is set, so sync barriers on the looper do not hold them back.
 */
package scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Workers post asynchronous messages when the scheduler was made with async set.
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }

        // toMillis truncates, so a 500-microsecond delay posts with 0 ms, and Handler treats a
        // negative delay as 0.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    /**
     * Exceptions from the task go to RxJavaPlugins.onError and are not thrown into the looper.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // removeCallbacks drops the message if it has not run yet; a run already in progress
            // is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker hands back EmptyDisposable, which reports itself as already
            // disposed.
            EmptyDisposable scheduled = EmptyDisposable.INSTANCE;
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            if (disposed) {
                return scheduled;
            }

            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduledRunnable);
            // Tag the message with this worker so dispose() can remove all of its messages.
            message.obj = this;

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // This second check covers a dispose() that ran after the first check but before the
            // message was queued, whose removeCallbacksAndMessages could not yet see this message.
            if (disposed) {
                handler.removeCallbacks(scheduledRunnable);
                return scheduled;
            }

            return scheduledRunnable;
        }

        @Override
        public void dispose() {
            // The flag is set before removing, so a concurrent schedule either sees it at its
            // second check or has its message already queued for removal.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
