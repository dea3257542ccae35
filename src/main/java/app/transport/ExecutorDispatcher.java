/*
 * Wraps a TransportEventSink so that each event, message and connect request reaches the delegate
 * on the given executor instead of on the caller's thread.
 */
package app.transport;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import loader.TransportFactory;

import session.ConnectOptions;

import events.TransportEvent;

import sinks.TransportEventSink;

import credentials.TransportMessage;

public class ExecutorDispatcher implements TransportEventSink {

    public final Executor executor;
    public final TransportEventSink delegate;

    public ExecutorDispatcher(Executor executor, TransportEventSink delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void dispatchEvent(@NonNull TransportEvent transportEvent) {
        // Returns as soon as the task is queued; the delivery thread and order depend on the
        // executor, and a single-threaded executor keeps calls in submission order.
        executor.execute(() -> delegate.dispatchEvent(transportEvent));
    }

    @Override
    public void dispatchMessage(@NonNull TransportMessage transportMessage) {
        executor.execute(() -> delegate.dispatchMessage(transportMessage));
    }

    @Override
    public void dispatchConnect(@NonNull TransportFactory transportFactory, @NonNull ConnectOptions options) {
        executor.execute(() -> delegate.dispatchConnect(transportFactory, options));
    }
}
