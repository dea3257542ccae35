/*
 * Wraps nine single-target actions as Callables: each constructor fixes kind and target, and
 * call() switches on kind to a method that casts target back. They load or discard stored
 * credentials, read carrier config or VPN state, cancel a pending HTTP request, evict pooled
 * connections, clear a carrier's remote config and stop a ping probe. Clearing config builds a
 * second StateCallable of kind 6 and runs it on the repository's executor. The ping path takes the
 * same lock on the probe as the continuation that starts the ping.
 */
package app.async;

import app.vpn.CredentialsStore;
import app.config.ConfigRequest;

import app.vpn.HttpClientHolder;

import com.anchorfree.pingtool.PingResult;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;
import com.anchorfree.sdk.v_2;

import diagnostics.PingProbe;
import diagnostics.ProbeResult;
import network.HttpRequester;
import bolts.Task;
import app.remote.RemoteVpnClient;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class StateCallable implements Callable {
    public final int kind;
    public final Object target;

    public StateCallable(final RemoteVpnClient client) {
        this.kind = 7;
        this.target = client;
    }

    public StateCallable(final CredentialsStore credentialsStore) {
        this.kind = 0;
        this.target = credentialsStore;
    }

    public StateCallable(final com.anchorfree.sdk.e_2 loginClient) {
        this.kind = 2;
        this.target = loginClient;
    }

    public StateCallable(final HttpClientHolder httpClientHolder) {
        this.kind = 3;
        this.target = httpClientHolder;
    }

    public StateCallable(final File file) {
        this.kind = 4;
        this.target = file;
    }

    public StateCallable(final RemoteConfigLoader loader) {
        this.kind = 5;
        this.target = loader;
    }

    public StateCallable(final RemoteConfigRepository repository) {
        this.kind = 6;
        this.target = repository;
    }

    public StateCallable(final ApiClient apiClient) {
        this.kind = 1;
        this.target = apiClient;
    }

    public StateCallable(final PingProbe probe) {
        this.kind = 8;
        this.target = probe;
    }

    /**
     * Same store check as ResultCallable's kind 0, but without matching the request: c() is used
     * when b() is true; otherwise d() runs and null is returned.
     */
    private Object call0() throws JSONException {
        final com.anchorfree.sdk.j_2 store = (com.anchorfree.sdk.j_2)this.target;
        ConfigRequest configRequest;
        if (store.b()) {
            configRequest = store.c();
        }
        else {
            store.d();
            configRequest = null;
        }
        return configRequest;
    }

    private Object call1() {
        final ApiClient apiClient = (ApiClient)this.target;
        return apiClient.carrierConfigs.get(apiClient.clientInfo.getCarrierId());
    }

    /**
     * Locks on the login client's f and casts that same object to ApiClient to reach its
     * requester, cancelling only when a requester is set.
     */
    private Object call2() {
        final com.anchorfree.sdk.e_2 loginClient = (com.anchorfree.sdk.e_2)this.target;
        synchronized (loginClient.f) {
            final HttpRequester requester = ((ApiClient)loginClient.f).requester;
            if (requester != null) {
                requester.cancel();
            }
            return null;
        }
    }

    /**
     * OkHttp's evictAll() closes and removes idle pooled connections, so the next request opens a
     * new one.
     */
    private Object call3() {
        ((HttpClientHolder)this.target).client.connectionPool().evictAll();
        return null;
    }

    private Object call4() throws JSONException {
        return HydraCredentialsSource.b((File)this.target);
    }

    /**
     * Only schedules the clearing: a kind-6 StateCallable on the repository runs on the
     * repository's d executor, and this returns null without waiting for it.
     */
    private Object call5() {
        final RemoteConfigRepository repository = ((RemoteConfigLoader)this.target).d;
        RemoteConfigRepository.e.debug(null, "Clear carrier: %s config data", repository.b);
        Task.call(new StateCallable(repository), repository.d);
        return null;
    }

    /**
     * Queues both carrier-scoped keys, each built by keyBuilder.a from the carrier and a prefix,
     * on one writer, so that a single a() call handles the config entry and its time entry
     * together.
     */
    private Object call6() {
        final RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.target;
        final v_2 keyBuilder = remoteConfigRepository.c;
        final String carrier = remoteConfigRepository.b;
        final r_2.a_2 editor = keyBuilder.a.b();
        final String configKey = keyBuilder.a(carrier, "pref:config:remote");
        final s_2.b_2 writer = (s_2.b_2)editor;
        writer.c.add(configKey);
        final String timeKey = keyBuilder.a(carrier, "pref:config:remote:time:");
        writer.c.add(timeKey);
        writer.a();
        return null;
    }

    private Object call7() {
        return ((RemoteVpnClient)this.target).state;
    }

    /**
     * Builds the ping report under the probe's monitor, the lock ThreeArgContinuation.startPing
     * takes to set pingId. A pingId of 0 marks no running ping: with no saved result either, an
     * "invalid" ProbeResult is returned. A running ping is stopped and its id reset to 0.
     * Otherwise the saved lastResult is reported and then cleared, so a second call in a row
     * reports invalid.
     */
    private Object call8() {
        final PingProbe probe = (PingProbe)this.target;
        synchronized (probe) {
            final long pingId = probe.pingId;
            ProbeResult result;
            if (pingId == 0L && probe.lastResult == null) {
                result = new ProbeResult("ping command", "invalid", "", false, false);
            }
            else if (pingId != 0L) {
                PingResult pingResult;
                if ((pingResult = probe.pingTool.stopPing(pingId)) == null) {
                    // stopPing may return null; EMPTY_RESULT keeps describe() and getIsAddess()
                    // from receiving null.
                    pingResult = PingResult.EMPTY_RESULT;
                }
                probe.pingId = 0L;
                result = new ProbeResult("ping command", PingProbe.describe(pingResult), pingResult.getIsAddess(), true, false);
            }
            else {
                final PingResult lastResult = probe.lastResult;
                Objects.requireNonNull(lastResult);
                result = new ProbeResult("ping command", PingProbe.describe(lastResult), lastResult.getIsAddess(), true, false);
                probe.lastResult = null;
            }
            return result;
        }
    }

    /**
     * Kind 8 and any unlisted kind both go to call8.
     */
    @Override
    public final Object call() throws JSONException {
        switch (this.kind) {
            default: {
                return this.call8();
            }
            case 7: {
                return this.call7();
            }
            case 6: {
                return this.call6();
            }
            case 5: {
                return this.call5();
            }
            case 4: {
                return this.call4();
            }
            case 3: {
                return this.call3();
            }
            case 2: {
                return this.call2();
            }
            case 1: {
                return this.call1();
            }
            case 0: {
                return this.call0();
            }
        }
    }
}
