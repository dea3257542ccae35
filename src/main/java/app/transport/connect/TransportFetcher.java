/*
 * Resolves a transport id into a TransportEntry asynchronously. fetchTransport first runs a
 * ConfigCallable against the VPN client on that client's own executor, then hands the outcome, the
 * requested id, the client info and the listener to a TaskContinuation that runs on the executor
 * given to this fetcher. The fields, including the sources map and storage, are exposed for that
 * continuation and for SwitchableCredentialsSource, which calls fetchTransport for load, get,
 * connect and preload alike.
 */
package app.transport.connect;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.x_2;
import com.anchorfree.sdk.z_2;

import credentials.CredentialsPreloader;
import app.logging.Logger;
import app.storage.ConfigStorage;
import app.vpn.ConfigCallable;
import app.vpn.TaskContinuation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class TransportFetcher extends transport.TransportManager {

    public static final Logger LOG = new Logger("SwitchableCredentialsSource");

    public final Executor executor;
    public final j0_2 vpnClient;
    public final Map<String, CredentialsPreloader> sources = new HashMap<>();
    public final ConfigStorage storage;
    public z_2 clientInfoProvider;

    public TransportFetcher(
            j0_2 vpnClient,
            Executor executor,
            ConfigStorage storage, z_2 clientInfoProvider) {
        this.vpnClient = vpnClient;
        this.executor = executor;
        this.storage = storage;
        this.clientInfoProvider = clientInfoProvider;
    }

    public bolts.Task<TransportEntry> fetchTransport(String id, ClientInfo clientInfo, x_2 listener) {
        // The null cancellation token means the fetch cannot be cancelled through bolts; each call
        // starts a fresh ConfigCallable rather than reusing an earlier result.
        return bolts.Task.call(new ConfigCallable(vpnClient, 4),
                vpnClient.b)
                .continueWith(new TaskContinuation(this, id, clientInfo, listener), executor, null);
    }
}
