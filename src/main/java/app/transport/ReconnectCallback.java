/*
 * A VpnCallback that logs failures. On success it runs an optional action; if reconnection is
 * allowed, it then stops the service with a cancellation error whenever the reconnect handler is
 * not reconnecting.
 */
package app.transport;

import androidx.annotation.NonNull;

import com.anchorfree.vpnsdk.reconnect.ReconnectHandler;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

import app.vpn.callback.VpnCallback;

import app.vpn.exception.VpnException;

import java.util.Objects;

public class ReconnectCallback implements VpnCallback {

    public final VpnServiceController service;
    public final Runnable action;
    public final boolean allowReconnect;

    public ReconnectCallback(VpnServiceController service, Runnable action, boolean allowReconnect) {
        this.service = service;
        this.action = action;
        this.allowReconnect = allowReconnect;
    }

    @Override
    public void onFailure(@NonNull VpnException exception) {
        service.logger.error(exception, "");
    }

    @Override
    public void onSuccess() {
        // A null action ends onSuccess at once, so the reconnect check below is skipped as well.
        if (null == action) {
            return;
        }

        action.run();

        if (!allowReconnect) {
            return;
        }

        // requireNonNull throws if allowReconnect is true but the controller has no reconnect
        // handler.
        ReconnectHandler handler = Objects.requireNonNull(service.reconnectHandler);

        if (!handler.reconnecting) {
            service.stop("a_error", VpnCallback.INSTANCE,
                VpnException.withMessage("Reconnection cancelled"),
                false);
        }
    }
}
