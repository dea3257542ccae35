package app.transport;

import b2.o_2;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

/**
 * Shared stateless callable that always returns null, so it serves as a void task.
 */
public final class EmptyVoidCallable implements Callable {

    public static final EmptyVoidCallable INSTANCE = new EmptyVoidCallable();

    @Override
    public final Object call() {
        o_2<Void> completion = StartVPNServiceShadowActivity.startCompletion;
        return null;
    }
}
