/*
 * Credentials source that resolves which transport serves a request and delegates to that
 * transport's own credentials source. connectSession links each new connection attempt to the
 * previous one for the same session id, fetches the transport through TransportFetcher, then
 * RemoteConfigStep and SessionBuilder build a TransportSession. load adds TransportValidator and
 * delivers the outcome to a ResultCallback, while get does the fetch synchronously. buildLoadError
 * is shared with the continuations so every failure carries the same tracking fields. Start params
 * round-trip as Gson JSON under key:last_start_params.
 */
package app.transport.connect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.fireshield.FireshieldCategoryRule;
import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;
import com.anchorfree.sdk.x_2;

import app.async.ContinuationTask;
import app.vpn.callback.ResultCallback;
import app.connection.ConnectionAttemptId;
import app.credentials.ConfigDefaults;
import credentials.CredentialsPreloader;
import app.credentials.CredentialsResponse;
import app.exceptions.CredentialsLoadException;
import app.vpn.exception.VpnException;
import app.logging.Logger;
import app.model.SerializableConfig;
import spec.ClassSpec;
import app.session.StartParams;
import app.storage.ConfigStorage;
import app.vpn.CallbackContinuation;
import app.vpn.CredentialsRequest;
import app.vpn.Patcher;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * Source, that can switch source basing on {@link CredentialsRequest}
 */
public class SwitchableCredentialsSource implements CredentialsPreloader {

    public static final Logger LOG = new Logger("SwitchableCredentialsSource");
    /**
     * A single thread runs the continuations scheduled on it one at a time, in the order they were
     * submitted.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public final r_2 prefs;
    public final com.google.gson.Gson gson;
    public final d0_2 sessions;
    public final TransportFetcher transportFetcher;
    public final ConfigStorage storage;
    public final j0_2 vpnClient;

    public final x_2 stateListener;

    /**
     * Builds a Patcher by reflection through its public Context constructor; a null spec, a
     * missing class or a failing constructor all yield null, with the throwable logged.
     */
    public static Patcher createPatcher(Context context, ClassSpec<? extends Patcher> spec) {
        if (spec == null) {
            return null;
        }
        try {
            LOG.debug(null, "Create patcher of class %s", spec.getClassName());
            return (Patcher) Class.forName(spec.getClassName()).getConstructor(Context.class).newInstance(context);
        } catch (Throwable throwable) {
            LOG.error(throwable, "");
            return null;
        }
    }

    /**
     * Gson instance with adapter factories for Fireshield category rules, serializable configs and
     * Bundles registered.
     */
    public static com.google.gson.Gson createJsonMapper() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.registerTypeAdapterFactory(FireshieldCategoryRule.SERIALIZER);
        builder.registerTypeAdapterFactory(SerializableConfig.SERIALIZER);
        builder.registerTypeAdapterFactory(new BundleTypeAdapterFactory());
        return builder.create();
    }

    public SwitchableCredentialsSource(
            com.google.gson.Gson gson,
            r_2 prefs,
            j0_2 vpnClient,
            d0_2 sessions,
            ConfigStorage storage,
            TransportFetcher transportFetcher,
            x_2 stateListener) {
        this.gson = gson;
        this.sessions = sessions;
        this.prefs = prefs;
        this.storage = storage;
        this.transportFetcher = transportFetcher;
        this.vpnClient = vpnClient;
        this.stateListener = stateListener;
    }

    public final bolts.Task<TransportSession> connectSession(String sessionId, ConnectionAttemptId attemptId, Bundle extras) {
        CredentialsRequest request = sessions.c(extras);
        // Reconnects and forced requests both count as forced refresh, which also enables the
        // parent lookup below even when the session id is empty.
        boolean forceRefresh = request.isReconnect() || request.isForced();
        // the attempt stored for this session before becomes the parent of the new one
        String attemptKey = request.getSessionConfig().getSessionId();
        String parentCaid;
        // For example, if sessions.b already maps session id s1 to an attempt with id A, a new
        // attempt on s1 gets parentCaid A; an empty session id without forced refresh gets an
        // empty parentCaid.
        if (!TextUtils.isEmpty(attemptKey) || forceRefresh) {
            ConnectionAttemptId previous = sessions.b.get(attemptKey);
            parentCaid = previous == null ? "" : previous.id;
        } else {
            parentCaid = "";
        }
        // The lookup above must run before this put, otherwise the new attempt would become its
        // own parent.
        sessions.b.put(attemptKey, attemptId);
        String transport = request.getSessionConfig().getTransport();
        return transportFetcher.fetchTransport(transport, request.getClientInfo(), stateListener)
                .continueWithTask(new RemoteConfigStep(this, request, forceRefresh, extras, sessionId, attemptId, parentCaid, transport));
    }

    @Override
    public void load(String sessionId, ConnectionAttemptId attemptId, Bundle extras, ResultCallback<CredentialsResponse> callback) {
        try {
            CredentialsRequest request = sessions.c(extras);
            boolean forceRefresh = request.isReconnect() || request.isForced();
            // Failures raised inside the task chain reach the callback through
            // CallbackContinuation on EXECUTOR; only exceptions thrown while building the chain
            // reach the catch below.
            connectSession(sessionId, attemptId, extras)
                    .continueWithTask(new TransportValidator(this, sessionId, forceRefresh, request, 0))
                    .continueWith(new CallbackContinuation(callback, 2), EXECUTOR, null);
        } catch (Throwable throwable) {
            LOG.error(throwable, "");
            // On a synchronous failure no parent attempt or carrier is known, so both fields are
            // empty and the transport id from the extras serves as the protocol.
            CredentialsLoadException loadError = buildLoadError(VpnException.cast(throwable), "", extras.getString("extra:transportid"), "");
            callback.onFailure(loadError);
        }
    }

    /**
     * parent_caid is added only when non-empty, while server_protocol and partner_carrier are
     * always added, even when null.
     */
    public final CredentialsLoadException buildLoadError(VpnException exception, String parentCaid, String serverProtocol, String partnerCarrier) {
        HashMap<String, String> fields = new HashMap<>();
        if (!TextUtils.isEmpty(parentCaid)) {
            fields.put("parent_caid", parentCaid);
        }
        fields.put("server_protocol", serverProtocol);
        fields.put("partner_carrier", partnerCarrier);
        return new CredentialsLoadException(fields, exception);
    }

    @Override
    public CredentialsResponse get(String sessionId, ConnectionAttemptId attemptId, Bundle extras) throws IOException, InterruptedException, JSONException {
        CredentialsRequest request = sessions.c(extras);
        String transport = request.getSessionConfig().getTransport();
        bolts.Task<TransportEntry> task = transportFetcher.fetchTransport(transport, request.getClientInfo(), stateListener);

        // Blocks the calling thread until the fetch finishes; an interrupt surfaces as
        // InterruptedException.
        task.waitForCompletion();
        TransportEntry entry = task.getResult();
        CredentialsResponse credentialsBundle = null;
        // A faulted fetch, a null entry or an entry without a source all make this return null
        // instead of throwing.
        if (entry != null && entry.source != null) {
            credentialsBundle = entry.source.get(sessionId, attemptId, extras);
        }
        return credentialsBundle;
    }

    @Override
    public StartParams loadStartParams() {
        String lastStartParams = prefs.e("key:last_start_params", "");
        LOG.debug(null, "loadStartParams from %s", lastStartParams);
        StartParams params = gson.fromJson(lastStartParams, StartParams.class);
        // When nothing is stored, the Gson result is returned unchanged; stored params missing
        // config or reason are replaced by defaults with reason m_ui and an empty location.
        if (TextUtils.isEmpty(lastStartParams) || params != null && params.config != null && params.reason != null) {
            return params;
        }
        // stored params are incomplete, fall back to defaults
        StartParams.Builder builder = StartParams.builder();
        builder.config = ConfigDefaults.create();
        builder.reason = "m_ui";
        builder.location = "";
        return builder.build();
    }

    @Override
    public void preloadCredentials(String sessionId, Bundle bundle) {
        CredentialsRequest request = sessions.c(bundle);
        // The returned task is not kept, so callers get no signal when preloading finishes or
        // fails.
        transportFetcher.fetchTransport(request.getSessionConfig().getTransport(), request.getClientInfo(), stateListener)
                .continueWithTask(new ContinuationTask(sessionId, bundle));
    }

    @Override
    public void storeStartParams(StartParams params) {
        // Null params are ignored, leaving the previously stored JSON in place for
        // loadStartParams.
        if (params != null) {
            r_2.a_2 editor = prefs.b();
            String json = gson.toJson(params);
            s_2.b_2 sdkEditor = (s_2.b_2) editor;
            sdkEditor.c("key:last_start_params", json);
            sdkEditor.a();
        }
    }
}
