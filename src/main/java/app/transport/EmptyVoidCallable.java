/*
 * A shared Callable whose call() does nothing and returns null; reuse INSTANCE.
 */
package app.transport;

import java.util.concurrent.Callable;

public final class EmptyVoidCallable implements Callable {

    public static final EmptyVoidCallable INSTANCE = new EmptyVoidCallable();

    @Override
    public final Object call() {
        return null;
    }
}
