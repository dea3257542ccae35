/*
 * ScheduledExecutorService that forwards every call to the wrapped delegate. execute is the only
 * call that changes the task: it is wrapped in a ServiceTask of kind 1 before being handed on, and
 * only that wrapper uses the logger. submit, invokeAll, invokeAny and the schedule methods pass
 * tasks through as given. A failure in one of those surfaces through the returned Future, or stops
 * later runs of a periodic schedule as the ScheduledExecutorService contract states, and never
 * reaches the logger.
 */
package app.transport;

import android.annotation.SuppressLint;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@SuppressLint({"LambdaLast"})
public class ScheduledExecutorDecorator implements ScheduledExecutorService {
    // Owns the real threads. Shutdown, termination and awaitTermination all act on and report the
    // delegate, so the decorator keeps no lifecycle state of its own.
    public final ScheduledExecutorService delegate;
    // ServiceTask reads this when a task passed to execute throws, and hands it the Throwable with
    // an empty message.
    public final app.logging.Logger logger;

    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    public ScheduledExecutorDecorator(ScheduledExecutorService scheduledExecutorService, app.logging.Logger logger) {
        this.delegate = scheduledExecutorService;
        this.logger = logger;
    }

    // Wraps the task so that anything it throws is logged instead of escaping.
    public void execute(Runnable runnable) {
        this.delegate.execute(new ServiceTask(this, runnable));
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return this.delegate.submit(callable);
    }

    public Future<?> submit(Runnable runnable) {
        // Unlike execute, this hands on the raw Runnable, so an exception is held in the returned
        // Future instead.
        return this.delegate.submit(runnable);
    }

    public <T> Future<T> submit(Runnable runnable, T result) {
        return this.delegate.submit(runnable, result);
    }

    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return this.delegate.schedule(runnable, delay, timeUnit);
    }

    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return this.delegate.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return this.delegate.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    public void shutdown() {
        this.delegate.shutdown();
    }

    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        return this.delegate.schedule(callable, delay, timeUnit);
    }
}
