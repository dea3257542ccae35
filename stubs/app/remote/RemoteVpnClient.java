/* Stand-in for the VPN SDK's client of the VPN service (also named remote/vpnclient.RemoteVpnClient, client.VpnClient) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.remote;

import android.os.IBinder;
import app.logging.Logger;
import bolts.Continuation;
import bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.concurrent.Executor;

public class RemoteVpnClient {
    public Logger logger = new Logger("RemoteVpnClient");
    public Executor executor = Runnable::run;
    public Executor callbackExecutor = Runnable::run;
    public Executor bindExecutor = Runnable::run;
    public Executor resultExecutor = Runnable::run;
    public j_2 state = j_2.IDLE;

    public Task bind() {
        return Task.forError(new UnsupportedOperationException("no VPN service"));
    }

    public Task ensureBound() {
        return bind();
    }

    public void release(IBinder binder, RemoteVpnCallback callback) {
    }

    public void enqueue(Continuation task) {
    }
}
