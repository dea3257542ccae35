/*
 * Gathers ten Bolts continuations in one class: each constructor records kind plus three captured
 * values, and then() switches on kind to a static helper that gets them with the antecedent task.
 * login, sendRequest, trackVpnStart, sendToService and startPing read the antecedent's result,
 * delegateToCredentialsSource hands it on, preloadCredentials returns it unchanged, and the rest
 * ignore it. login and connectTransport return a Task from a TaskCompletionSource that a callback,
 * timer or cancellation completes later.
 */
package app.async;

import android.os.Bundle;
import android.text.TextUtils;

import app.config.ConfigRequest;
import app.vpn.response.SessionToken;

import app.transport.BaseTransport;
import app.transport.FutureListener;
import app.transport.TimeoutNotifier;
import app.transport.TransportConfigurator;
import app.vpn.BackgroundWorkCallable;
import app.vpn.DelegateAdapter;
import app.vpn.ParcelableProfile;

import app.vpn.callback.ResultCallback;

import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.z_2;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import config.Identity;
import credentials.CredentialsPreloader;
import diagnostics.PingProbe;
import app.vpn.exception.VpnException;
import ipc.RemoteService;
import responses.ApiResponse;
import app.request.RequestParams;
import natives.LibraryLoader;
import network.CancelAction;
import remoteservice.RemoteRequest;
import remoteservice.RemoteServiceClient;
import remoteservice.StartVpnContinuation;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import app.remote.RemoteVpnClient;
import vpnconfig.AppPolicy;
import app.credentials.CredentialsData;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ThreeArgContinuation implements Continuation {
    /**
     * Selects the helper in then(); the constructors set it to each value from zero through nine
     * once.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    /**
     * Third captured value, such as a bundle, map, callback, token or domain, depending on kind.
     */
    public final Object extra;

    public ThreeArgContinuation(final TransportConfigurator transport, final ApiResponse response, final ConfigRequest configRequest) {
        this.kind = 3;
        this.target = transport;
        this.arg = response;
        this.extra = configRequest;
    }

    public ThreeArgContinuation(final e0_2 sessionManager, final c0_2 sessionInfo, final ParcelableProfile parcelableProfile) {
        this.kind = 5;
        this.target = sessionManager;
        this.arg = sessionInfo;
        this.extra = parcelableProfile;
    }

    public ThreeArgContinuation(final e0_2 sessionManager, final String action, final Map map) {
        this.kind = 4;
        this.target = sessionManager;
        this.arg = action;
        this.extra = map;
    }

    public ThreeArgContinuation(final com.anchorfree.sdk.e_2 loginContext, final RequestParams requestParams, final ResultCallback callback) {
        this.kind = 1;
        this.target = loginContext;
        this.arg = requestParams;
        this.extra = callback;
    }

    public ThreeArgContinuation(final com.anchorfree.sdk.f_2 sdkCore, final SessionConfig sessionConfig, final Bundle bundle) {
        this.kind = 2;
        this.target = sdkCore;
        this.arg = sessionConfig;
        this.extra = bundle;
    }

    public ThreeArgContinuation(final com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, final String virtualLocation, final Bundle bundle) {
        this.kind = 8;
        this.target = vpnServiceController;
        this.arg = virtualLocation;
        this.extra = bundle;
    }

    public ThreeArgContinuation(final com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, final CredentialsData credentialsData, final CancellationToken token) {
        this.kind = 9;
        this.target = vpnServiceController;
        this.arg = credentialsData;
        this.extra = token;
    }

    public ThreeArgContinuation(final ApiClient apiClient, final com.anchorfree.sdk.AuthMethod loginParams, final Bundle bundle) {
        this.kind = 0;
        this.target = apiClient;
        this.arg = loginParams;
        this.extra = bundle;
    }

    public ThreeArgContinuation(final PingProbe probe, final CancellationToken token, final String domain) {
        this.kind = 7;
        this.target = probe;
        this.arg = token;
        this.extra = domain;
    }

    public ThreeArgContinuation(final RemoteServiceClient client, final String name, final RemoteRequest request) {
        this.kind = 6;
        this.target = client;
        this.arg = name;
        this.extra = request;
    }

    /**
     * Passes the three captured values and the antecedent task to HydraCredentialsSource.d
     * unchanged.
     */
    private static Object delegateToCredentialsSource(final TransportConfigurator transport, final ApiResponse apiResponse, final ConfigRequest configRequest, final Task<Boolean> task) {
        return HydraCredentialsSource.d(transport, apiResponse, configRequest, task);
    }

    /**
     * Builds the /user/login form and posts it, returning a task that LoginCallback completes.
     * Later puts overwrite earlier keys, so precedence rises in this order: access_token and
     * auth_method, client info, the antecedent's map, the app and signature fields, then the
     * bundle. For example, a "device_id" in the bundle replaces the map's value in the form, while
     * the signature lookup still used the map's.
     */
    private static Task<SessionToken> login(final ApiClient apiClient, final com.anchorfree.sdk.AuthMethod loginParams, final Bundle bundle, final Task<Map<Object, Object>> task) {
        final HashMap form = new HashMap();
        final String accessToken = (String) loginParams.token;
        if (accessToken != null) {
            form.put("access_token", accessToken);
        }
        form.put("auth_method", (String) loginParams.type);
        final Map<Object, Object> map = task.getResult();
        Objects.requireNonNull(map);
        final String deviceId = (String) map.get("device_id");
        // The antecedent's map must carry device_id; without it this throws NullPointerException
        // before any request is sent.
        Objects.requireNonNull(deviceId);
        form.putAll(apiClient.clientInfo.asMap());
        form.putAll(map);
        final HashMap<String, String> appFields = new HashMap<String, String>();
        final PartnerCelpher celpher = apiClient.celpher;
        // loadLibrary runs before each of the ss and sc calls, and both of those calls take
        // celpher.a.
        LibraryLoader.loadLibrary(celpher.a, "partner-celpher");
        final String[] ss = celpher.ss(celpher.a, deviceId);
        List<String> appSignatureList;
        // A null array becomes an empty list, so the join below still runs; a two-element array
        // {x, y} joins to "x,y".
        if (ss != null) {
            appSignatureList = Arrays.asList(ss);
        }
        else {
            appSignatureList = new ArrayList<String>();
        }
        appFields.put("app_signatures", TextUtils.join(",", appSignatureList));
        LibraryLoader.loadLibrary(celpher.a, "partner-celpher");
        final String[] sc = celpher.sc(celpher.a);
        List<String> signatureList;
        if (sc != null) {
            signatureList = Arrays.asList(sc);
        }
        else {
            signatureList = new ArrayList<String>();
        }
        appFields.put("signatures", TextUtils.join(",", signatureList));
        appFields.put("app", apiClient.appName);
        appFields.put("app_version", apiClient.appVersion);
        appFields.put("sdk_version", apiClient.sdkVersion);
        form.putAll(appFields);
        // Bundle.getString returns null for a value that is not a String, so such keys enter the
        // form with a null value.
        for (final String key : bundle.keySet()) {
            form.put(key, bundle.getString(key));
        }
        final TaskCompletionSource<SessionToken> taskCompletionSource = new TaskCompletionSource<>();
        final String url = ((Identity) apiClient.identity).provideUrl();
        // The same URL is posted to and handed to LoginCallback with the completion source whose
        // task is returned.
        apiClient.requester.post(url, "/user/login", form, new ParseCallback<>(apiClient.parser, SessionToken.class, new ApiClient.LoginCallback<>(apiClient.identity, url, taskCompletionSource, null)));
        return taskCompletionSource.getTask();
    }

    /**
     * Ignores the antecedent task; starts a "countries" request with a DelegateAdapter and the
     * identity's fallback, and returns the continuation that feeds its result to the callback on
     * loginContext.h.
     */
    private static Object requestCountries(final com.anchorfree.sdk.e_2 loginContext, final RequestParams requestParams, final ResultCallback callback) {
        return loginContext.d.b("countries", new DelegateAdapter(loginContext, requestParams), ((Identity) loginContext.g).provideFallback(), loginContext.j())
                .continueWith(com.anchorfree.sdk.c_2.a(callback), loginContext.h, null);
    }

    /**
     * Ignores the antecedent task. StartVpnContinuation runs on bindExecutor only if ensureBound()
     * succeeds, and StartResultContinuation then runs on resultExecutor whatever the outcome,
     * feeding resultBuilder. The method returns resultBuilder.c() at once, without waiting for
     * either step.
     */
    private static Object startVpn(final com.anchorfree.sdk.f_2 sdkCore, final SessionConfig sessionConfig, final Bundle bundle) {
        final z_2 services = sdkCore.b;
        final String country = sessionConfig.getCountry();
        final String reason = sessionConfig.getReason();
        final AppPolicy appPolicy = sessionConfig.getAppPolicy();
        Objects.requireNonNull(services);
        final com.anchorfree.sdk.c_2.b_2 resultBuilder = new com.anchorfree.sdk.c_2.b_2();
        final RemoteVpnClient vpnClient = services.a;
        vpnClient.logger.debug(null, "Start vpn and check bound");
        final Task bound = vpnClient.ensureBound();
        final StartVpnContinuation startVpn = new StartVpnContinuation(vpnClient, country, reason, appPolicy, bundle);
        final Executor bindExecutor = vpnClient.bindExecutor;
        bound.onSuccess(startVpn, bindExecutor, null)
                .continueWith(new StartResultContinuation(vpnClient, resultBuilder), vpnClient.resultExecutor, null);
        return resultBuilder.c();
    }

    private static Task<Void> sendRequest(final e0_2 sessionManager, final String action, final Map<String, String> map, final Task<Boolean> task) {
        // Compares references with Boolean.TRUE: a null or false result skips the send, and so
        // does a true value held in a separate Boolean instance.
        if (task.getResult() == Boolean.TRUE) {
            final RemoteServiceClient client = sessionManager.a;
            final DelegateAdapter delegateAdapter = new DelegateAdapter(sessionManager, action);
            Objects.requireNonNull(client);
            final Bundle bundle = new Bundle();
            // Each map entry is copied into a new Bundle as a string extra, so later changes to
            // the map do not reach this request.
            for (final String key : map.keySet()) {
                bundle.putString(key, map.get(key));
            }
            client.sendRequest(action, bundle, "default", delegateAdapter);
            e0_2.h.info(null, "{[%s], [%s]}", action, map);
        }
        return null;
    }

    private static Task<Void> trackVpnStart(final e0_2 sessionManager, final c0_2 sessionInfo, final ParcelableProfile parcelableProfile, final Task<Boolean> task) {
        // Same TRUE gate as sendRequest; only then is the error taken from the profile's
        // errorParcelable.
        if (task.getResult() == Boolean.TRUE) {
            final q_2 worker = sessionManager.e;
            final VpnException error = parcelableProfile.errorParcelable.error;
            final Executor executor = sessionManager.f;
            Objects.requireNonNull(worker);
            // The work runs on sessionManager.f, so this continuation returns null before it
            // finishes.
            Task.call(new BackgroundWorkCallable(worker, sessionInfo, error), executor);
        }
        return null;
    }

    private static Task<Void> sendToService(final RemoteServiceClient client, final String name, final RemoteRequest request, final Task<RemoteService> task) {
        final RemoteService service = task.getResult();
        // A null service from the antecedent drops the request without logging.
        if (service != null) {
            service.send(name, client.serializer.toJson(request));
        }
        return null;
    }

    private static Task<Void> startPing(final PingProbe probe, final CancellationToken token, final String domain, final Task<InetAddress> task) {
        // Takes the probe's monitor, the same lock StateCallable's kind 8 uses to stop the ping,
        // so pingId is written and read under one lock.
        synchronized (probe) {
            // A cancelled token makes this a no-op, leaving any earlier pingId in place.
            if (!token.isCancellationRequested()) {
                final InetAddress inetAddress = task.getResult();
                if (inetAddress != null) {
                    // Only IPv4 addresses start a ping; a resolved IPv6 address is skipped without
                    // logging.
                    if (inetAddress instanceof Inet4Address) {
                        probe.pingId = probe.pingTool.startPing(inetAddress.getHostAddress());
                    }
                }
                else {
                    probe.logger.error(null, "Error by resolving domain: " + domain + ". Ping command was skipped.");
                }
            }
            return null;
        }
    }

    private static Task<Void> preloadCredentials(final com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, final String virtualLocation, final Bundle bundle, final Task task) {
        final CredentialsPreloader preloader = vpnServiceController.n;
        Objects.requireNonNull(preloader);
        // The caller's bundle is copied, so adding virtualLocation leaves the original unchanged.
        final Bundle preloadExtras = new Bundle(bundle);
        preloadExtras.putString("virtualLocation", virtualLocation);
        // ContentResolver.call is synchronous, so the provider's "preload_credentials" call
        // returns before the antecedent task is handed back unchanged.
        vpnServiceController.serviceContext.getContentResolver().call(CredentialsContentProvider.a(vpnServiceController.serviceContext), "preload_credentials", (String)null, preloadExtras);
        return task;
    }

    /**
     * Starts the transport connection and returns a task completed later, by cancellation through
     * CancelAction, by the optional TimeoutNotifier, or through the FutureListener stored on the
     * controller, which holds the timeout future and the same completion source.
     */
    private static Task<Void> connectTransport(final com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, final CredentialsData credentialsData, final CancellationToken token) {
        final int timeout = credentialsData.connectionTimeout;
        final BaseTransport transport = vpnServiceController.v;
        Objects.requireNonNull(transport);
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        token.register(new CancelAction(taskCompletionSource, 6));
        ScheduledFuture<?> timeoutFuture;
        // Only a positive connectionTimeout schedules a timer, in milliseconds: 20000 fires
        // TimeoutNotifier after 20 seconds, while 0 or a negative value schedules nothing.
        if (timeout > 0) {
            timeoutFuture = vpnServiceController.l.schedule(new TimeoutNotifier(taskCompletionSource, timeout), timeout, TimeUnit.MILLISECONDS);
        }
        else {
            timeoutFuture = null;
        }
        // Stored on the controller before connect(), so anything that reaches A during the connect
        // call finds this listener.
        vpnServiceController.A = new FutureListener(vpnServiceController, timeoutFuture, taskCompletionSource);
        try {
            transport.connect(credentialsData, vpnServiceController.j);
        }
        catch (VpnException e) {
            taskCompletionSource.setError(e);
        }
        return taskCompletionSource.getTask();
    }

    /**
     * Kinds 1, 2 and 9 do not use the antecedent task; the other helpers receive it as their last
     * argument.
     */
    @Override
    public final Object then(final Task task) {
        switch (this.kind) {
            // Any kind not listed below, which in practice is 9, falls to connectTransport.
            default: {
                return connectTransport((com.anchorfree.vpnsdk.vpnservice.h_2)this.target, (CredentialsData)this.arg, (CancellationToken)this.extra);
            }
            case 8: {
                return preloadCredentials((com.anchorfree.vpnsdk.vpnservice.h_2)this.target, (String)this.arg, (Bundle)this.extra, task);
            }
            case 7: {
                return startPing((PingProbe)this.target, (CancellationToken)this.arg, (String)this.extra, task);
            }
            case 6: {
                return sendToService((RemoteServiceClient)this.target, (String)this.arg, (RemoteRequest)this.extra, task);
            }
            case 5: {
                return trackVpnStart((e0_2)this.target, (c0_2)this.arg, (ParcelableProfile)this.extra, task);
            }
            case 4: {
                return sendRequest((e0_2)this.target, (String)this.arg, (Map<String, String>)this.extra, task);
            }
            case 3: {
                return delegateToCredentialsSource((TransportConfigurator)this.target, (ApiResponse)this.arg, (ConfigRequest)this.extra, task);
            }
            case 2: {
                return startVpn((com.anchorfree.sdk.f_2)this.target, (SessionConfig)this.arg, (Bundle)this.extra);
            }
            case 1: {
                return requestCountries((com.anchorfree.sdk.e_2)this.target, (RequestParams)this.arg, (ResultCallback)this.extra);
            }
            case 0: {
                return login((ApiClient)this.target, (com.anchorfree.sdk.AuthMethod)this.arg, (Bundle)this.extra, task);
            }
        }
    }
}
