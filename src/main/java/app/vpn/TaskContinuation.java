/*
 * Packs several unrelated bolts continuations into one class. Each constructor stores its four
 * arguments in owner, callback, data and payload and fixes kind, and then() casts them back to run
 * that step. The steps cover login with retries, credentials lookup, connection-event tracking,
 * captive-portal checks, building and caching transports, reporting connection events, calling a
 * remote service, and tracking a connection start. Several branches cast task.getResult() without
 * checking its type, so each instance must be chained after a task whose result matches its
 * branch.
 */
package app.vpn;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.reconnect.SDKCaptivePortalChecker;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import app.vpn.callback.ResultCallback;
import app.vpn.callback.VpnCallback;
import attempts.ConnectionAttempt;
import app.vpn.CredentialsRequest;
import app.vpn.exception.VpnException;
import events.Event;
import holder.ValueHolder;
import remote.CallbackDispatcher;
import remote.RemoteServiceSource;
import remote.RemoteSettings;
import remote.TaskResultCallback;
import setup.RetrySettings;
import setup.TransportFactory;
import state.ConnectionState;
import tracking.ConnectionTracker;
import tracking.Tracker;
import tracking.TrackingResult;
import app.transport.connect.TransportEntry;
import transport.TransportManager;
import util.DeviceIds;
import vpn.StartInfo;
import credentials.CredentialsPreloader;

/**
 * Task continuation whose work is selected by {@code kind}; the captured values
 * are stored in the generic fields and cast back in each branch.
 */
public final class TaskContinuation implements bolts.Continuation {
    /**
     * Selects the branch in then(); each constructor fixes it, and the four fields below hold its
     * captured values in that constructor's order.
     */
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final Object data;
    public final Object payload;

    /**
     * Kind 4 needs a preceding task whose result is a List of TransportConfig.
     */
    public TaskContinuation(TransportManager transportManager, String transportName, ClientInfo clientInfo, com.anchorfree.sdk.x_2 remoteConfigSync) {
        this.kind = 4;
        this.owner = transportManager;
        this.callback = transportName;
        this.data = clientInfo;
        this.payload = remoteConfigSync;
    }

    public TaskContinuation(HydraCredentialsSource hydraCredentialsSource, CredentialsRequest credentialsRequest, SessionConfig sessionConfig, ConnectionAttempt connectionAttempt) {
        this.kind = 1;
        this.owner = hydraCredentialsSource;
        this.callback = credentialsRequest;
        this.data = sessionConfig;
        this.payload = connectionAttempt;
    }

    public TaskContinuation(List list, RemoteSettings remoteSettings, ConnectionDetails connectionDetails, com.anchorfree.vpnsdk.vpnservice.j_2 vpnState) {
        this.kind = 2;
        this.owner = list;
        this.callback = remoteSettings;
        this.data = connectionDetails;
        this.payload = vpnState;
    }

    /**
     * Unlike the argument order, the bundle goes into data and the extra string into callback; the
     * default branch reads them back the same way.
     */
    public TaskContinuation(com.anchorfree.vpnsdk.vpnservice.h_2 vpnService, Bundle bundle, String extra, ValueHolder resultHolder) {
        this.kind = 7;
        this.owner = vpnService;
        this.data = bundle;
        this.callback = extra;
        this.payload = resultHolder;
    }

    public TaskContinuation(ConnectionTracker connectionTracker, bolts.Task resultTask, bolts.Task eventsTask, Exception exc) {
        this.kind = 5;
        this.owner = connectionTracker;
        this.callback = resultTask;
        this.data = eventsTask;
        this.payload = exc;
    }

    /**
     * Here the value goes into payload and the bundle into data, out of argument order; case 6
     * casts them back from those fields.
     */
    public TaskContinuation(RemoteServiceSource serviceSource, String name, String value, Bundle bundle) {
        this.kind = 6;
        this.owner = serviceSource;
        this.callback = name;
        this.payload = value;
        this.data = bundle;
    }

    public TaskContinuation(com.anchorfree.sdk.e_2 loginContext, com.anchorfree.sdk.AuthMethod request, Bundle bundle, ResultCallback loginCallback) {
        this.kind = 0;
        this.owner = loginContext;
        this.callback = request;
        this.data = bundle;
        this.payload = loginCallback;
    }

    public TaskContinuation(SDKCaptivePortalChecker portalChecker, VpnCallback completableCallback, Bundle bundle, PortalCheckRequest checkRequest) {
        this.kind = 3;
        this.owner = portalChecker;
        this.callback = completableCallback;
        this.data = bundle;
        this.payload = checkRequest;
    }

    @Override // bolts.Continuation
    public final Object then(bolts.Task task) {
        // Kind 7 has no case label of its own and is handled by the default branch, which also
        // catches any other unlisted kind.
        switch (this.kind) {

            case 0:
                com.anchorfree.sdk.e_2 loginContext = (com.anchorfree.sdk.e_2)this.owner;
                com.anchorfree.sdk.AuthMethod request = (com.anchorfree.sdk.AuthMethod)this.callback;
                Bundle bundle = (Bundle)this.data;
                ResultCallback loginCallback = (ResultCallback) this.payload;

                // Runs a LoginCall under the "login" name, with the retry count from the
                // RetrySettings cast out of loginContext.g and the shared default retry policy;
                // the incoming task's result is not read.
                bolts.Task loginTask = loginContext.d.b("login",
                        new LoginCall(loginContext, request, bundle), ((RetrySettings)loginContext.g).getRetryCount(), DefaultRetryPolicy.INSTANCE
                );
                // The continuation wraps loginCallback and runs on loginContext.h with no
                // cancellation token, so the callback gets the login outcome.
                return loginTask.continueWith(com.anchorfree.sdk.c_2.a(loginCallback), loginContext.h, null);


            case 1:
                // Hands all four captured values plus the finished task to the static helper and
                // returns whatever it returns.
                return HydraCredentialsSource.c(
                    (HydraCredentialsSource)this.owner,
                    (CredentialsRequest)this.callback,
                    (SessionConfig)this.data,
                    (ConnectionAttempt)this.payload,
                        task);

            case 2:
                List list = (List) this.owner;
                RemoteSettings remoteSettings = (RemoteSettings) this.callback;
                ConnectionDetails connectionDetails = (ConnectionDetails) this.data;
                com.anchorfree.vpnsdk.vpnservice.j_2 vpnState = (com.anchorfree.vpnsdk.vpnservice.j_2) this.payload;

                // The task result must be a NetworkMonitor.State; it is combined with the captured
                // list, settings, details and state into one event.
                ConnectionEvent connectionEvent = new ConnectionEvent(
                        list,
                        remoteSettings,
                        connectionDetails,
                        (NetworkMonitor.State)task.getResult(),
                        vpnState
                );

                // Tracks synchronously through the shared Tracker and yields null, so anything
                // chained after this gets no value.
                Tracker.INSTANCE.track(connectionEvent);
                return null;

            case 3:
                SDKCaptivePortalChecker portalChecker = (SDKCaptivePortalChecker)this.owner;
                VpnCallback completableCallback = (VpnCallback)this.callback;
                Bundle checkBundle = (Bundle)this.data;
                PortalCheckRequest checkRequest = (PortalCheckRequest) this.payload;

                // Only a faulted check calls onFailure, with an error built from the bundle,
                // request and cast exception; a cancelled check still ends in onSuccess, and only
                // the log line tells it apart from a completed one.
                if (task.isFaulted()) {
                    SDKCaptivePortalChecker.d.error(null, "Check failed", task.getError());
                    completableCallback.onFailure(portalChecker.b(checkBundle, checkRequest, VpnException.cast(task.getError())));
                } else {
                    if (task.isCancelled()) {
                        SDKCaptivePortalChecker.d.error(null, "Check cancelled");
                    } else {
                        SDKCaptivePortalChecker.d.debug(null, "Check completed");
                    }
                    completableCallback.onSuccess();
                }

                return null;

            case 4:
                TransportManager transportManager = (TransportManager)this.owner;
                String transportName = (String)this.callback;
                ClientInfo clientInfo = (ClientInfo)this.data;
                com.anchorfree.sdk.x_2 remoteConfigSync = (com.anchorfree.sdk.x_2)this.payload;

                // A null list ends the step with a null result, and so does finding no matching
                // descriptor below.
                List transports = (List) task.getResult();
                if (transports == null) {
                    return null;
                }
                CredentialsPreloader transport;
                TransportConfig descriptor = null;
                // An empty name with a non-empty list picks the first entry; otherwise the last
                // entry whose name equals transportName wins, and no match leaves descriptor null.
                if (!TextUtils.isEmpty(transportName) || transports.size() <= 0) {
                    for (TransportConfig candidate : (List<TransportConfig>) transports) {
                        if (candidate.getName().equals(transportName)) {
                            descriptor = candidate;
                        }
                    }
                } else {
                    descriptor = (TransportConfig) transports.get(0);
                }
                TransportManager.LOG.debug(null, "Ensure transport: %s", descriptor);
                if (descriptor == null) {
                    return null;
                }
                // The key joins descriptor name, base URL and carrier id, so name tcp, base URL B
                // and carrier C give tcp:B:C; the cache therefore holds one transport per name and
                // client endpoint.
                String cacheKey = String.format(
                        "%s:%s:%s", descriptor.getName(),
                        clientInfo.getBaseUrl(),
                        clientInfo.getCarrierId()
                );

                // When get yields null, a transport is built and then stored under the key, even
                // if the build failed and left it null.
                transport = (CredentialsPreloader)transportManager.cache.get(cacheKey);
                if (transport == null) {
                    com.anchorfree.sdk.j0_2 clientConfig = transportManager.clientConfig;
                    CredentialsStore credentialsStore = new CredentialsStore(clientConfig, "creds", transportManager.storage, true);

                    TransportFactory factory = transportManager.factory;
                    try {
                        TransportFactory.LOG.debug(null, "Try to create transport for name %s", descriptor);
                        // The class named in the descriptor's credentials must offer a public
                        // constructor taking exactly Context, Bundle, TransportParams, x_2 and
                        // j0_2 in that order, or getConstructor throws.
                        Constructor<?> constructor = Class.forName(descriptor.getCredentials().getClassName())
                                .getConstructor(Context.class, Bundle.class, TransportParams.class,
                                        com.anchorfree.sdk.x_2.class, com.anchorfree.sdk.j0_2.class);
                        Bundle transportBundle = new Bundle();
                        Context context = factory.context;
                        // Each built transport gets its own new single-thread executor, a fresh
                        // empty bundle, a fixed version string, the device ids and a credentials
                        // store keyed "creds".
                        TransportParams params = TransportParamsFactory.create(context, clientInfo, "3.5.0",
                                DeviceIds.get(context), credentialsStore, Executors.newSingleThreadExecutor());
                        transport = (CredentialsPreloader) constructor.newInstance(factory.context, transportBundle, params,
                                remoteConfigSync, clientConfig);
                    } catch (Throwable e) {
                        TransportFactory.LOG.error(e, "");
                        transport = null;
                    }
                    transportManager.cache.put(cacheKey, transport);
                }
                // The entry is returned even when transport is null, so callers must handle a
                // descriptor that has no transport.
                return new TransportEntry(descriptor, transport);

            case 5:
                ConnectionTracker connectionTracker = (ConnectionTracker)owner;
                bolts.Task resultTask = (bolts.Task) callback;
                bolts.Task eventsTask = (bolts.Task) data;
                Exception exc = (Exception) payload;

                // resultTask must already hold a non-null TrackingResult; a null result throws
                // NullPointerException with the given message.
                Object result = resultTask.getResult();
                Objects.requireNonNull(result, "task must have not null result");
                TrackingResult trackingResult = (TrackingResult) result;

                // Events come from the separate eventsTask, not from the task this continuation is
                // chained to.
                List<Event> events = connectionTracker.collectEvents(eventsTask);

                // The report runs as EventReportCall on the tracker's executor, and the task that
                // call returns is this continuation's result.
                return bolts.Task.call(new EventReportCall(connectionTracker, trackingResult, exc, events), connectionTracker.executor);

            case 6:
                RemoteServiceSource serviceSource = (RemoteServiceSource)owner;
                String name = (String) callback;
                String value = (String)payload;
                Bundle extras = (Bundle)data;

                CallbackDispatcher dispatcher = serviceSource.callbackHandler;

                // The returned task completes only when the service calls back through
                // TaskResultCallback, which holds the dispatcher and this completion source.
                bolts.TaskCompletionSource completionSource = new bolts.TaskCompletionSource<>();
                Object service = task.getResult();
                // The finished task must hold the service object; it is cast and called with the
                // name, value and extras.
                Objects.requireNonNull(service, "task must have not null result");

                ((com.anchorfree.vpnsdk.vpnservice.f_2)service).f(name, value, extras,
                        new TaskResultCallback(dispatcher, completionSource)
                );


                return completionSource.getTask();


            default:
                com.anchorfree.vpnsdk.vpnservice.h_2 vpnService = (com.anchorfree.vpnsdk.vpnservice.h_2)this.owner;
                Bundle startExtras = (Bundle)this.data;

                String extra = (String)this.callback;
                ValueHolder resultHolder = (ValueHolder)this.payload;

                // The finished task's result is not read; its error, the start info in
                // resultHolder and the connection state decide what is tracked.
                ConnectionState connectionState = vpnService.i;
                StartInfo startInfo = (StartInfo)resultHolder.value;

                // Cancels the previous cancellation source before installing a new one, so an
                // earlier tracking run sees cancellation while this run gets a fresh token.
                connectionState.cancellation.cancel();


                connectionState.cancellation = new bolts.CancellationTokenSource();
                Exception error = task.getError();
                Bundle trackingBundle;
                // With start info present its extras bundle is reused and the raw task error is
                // tracked; without it a new bundle goes to handleTrackingException, whose return
                // value replaces the error.
                if (startInfo != null) {
                    trackingBundle = startInfo.extras;
                } else {
                    trackingBundle = new Bundle();
                    error = VpnException.handleTrackingException(task.getError(), trackingBundle);
                }
                // The start extras are nested under the startExtras key in whichever bundle was
                // chosen.
                trackingBundle.putBundle("startExtras", startExtras);
                bolts.CancellationToken token = connectionState.cancellation.getToken();

                ConnectionTracker startTracker = connectionState.tracker;
                // A missing tracker throws NullPointerException with no message before any
                // tracking starts.
                Objects.requireNonNull(startTracker, (String) null);

                return startTracker.trackConnectionStart(extra, connectionState.startArgs.reason, token, trackingBundle, error);
        }
    }
}
