/*
 * Tracks a bound VPN control service through a ServiceConnection. When the active BinderConnection
 * connects, it turns the IBinder into an IVpnControlService, stores it in a task completion source
 * and runs the connect callback. On disconnect it runs the disconnect callback, cancels the source
 * and clears it. Both callbacks come from a ConnectorConfig and default to no-op. Events take
 * effect only when the firing connection is the one stored in connection and serviceHolder is set.
 */
package app.vpn.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.callbacks.EmptyCallback;
import app.callbacks.ServiceCallback;
import app.logging.Logger;
import bolts.TaskCompletionSource;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlService;

public class ServiceConnector {

    public final ServiceCallback<IVpnControlService> disconnectCallback;
    public final ServiceCallback<IVpnControlService> connectCallback;
    public final Logger log = new Logger("RemoteServiceSource");

    public BinderConnection connection;

    public TaskCompletionSource<IVpnControlService> serviceHolder;

    public ServiceConnector(ConnectorConfig config) {
        this.disconnectCallback = config.disconnectCallback;
        this.connectCallback = config.connectCallback;
    }

    /**
     * Does nothing when no source is held or the held result is null. An exception from the
     * callback is logged and not passed on.
     */
    public void notifyCallback(ServiceCallback<IVpnControlService> callback) {
        if (serviceHolder == null) {
            return;
        }
        IVpnControlService binder = serviceHolder.getTask().getResult();
        if (binder != null) {
            try {
                callback.accept(binder);
            } catch (Exception e) {
                log.error(e, "");
            }
        }
    }

    public class BinderConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Events from any other connection object, or arriving after the source was cleared,
            // are ignored.
            if (connection == this && serviceHolder != null) {
                IVpnControlService binder;
                if (service == null) {
                    binder = null;
                } else {
                    // An in-process binder yields the service object itself; otherwise calls go
                    // through the generated proxy.
                    IInterface localInterface = service.queryLocalInterface("com.anchorfree.vpnsdk.vpnservice.IVpnControlService");
                    if (localInterface != null && localInterface instanceof IVpnControlService) {
                        binder = (IVpnControlService) localInterface;
                    } else {
                        binder = new IVpnControlService.Stub.Proxy(service);
                    }
                }
                // If the source is already completed or cancelled, a new completed source replaces
                // it, so later reads see the new binder.
                if (!serviceHolder.trySetResult(binder)) {
                    serviceHolder = new TaskCompletionSource<>();
                    serviceHolder.setResult(binder);
                }
                notifyCallback(connectCallback);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (connection == this && serviceHolder != null) {
                // The disconnect callback runs first, while the old binder can still be read from
                // the source.
                notifyCallback(disconnectCallback);
                serviceHolder.setCancelled();
                serviceHolder = null;
            }
        }
    }


    public static final class ConnectorConfig {

        public ServiceCallback<IVpnControlService> disconnectCallback = EmptyCallback.NO_OP;
        public ServiceCallback<IVpnControlService> connectCallback = EmptyCallback.NO_OP;

        public ConnectorConfig() {
        }


    }

}
