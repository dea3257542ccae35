/*
 * Packs many bolts continuations into one class: each constructor fixes a kind number from its
 * argument type and stores that argument as target, and then() switches on kind to cast target and
 * the prior task's result to the types that kind expects. Some kinds forward the prior outcome to
 * a callback or a TaskCompletionSource, some check state or build parameter objects and follow-up
 * tasks, one copies a downloaded body into a temp file, and the last reports success or failure to
 * a service. A constructor and its switch case must agree on the number. Anything thrown inside
 * then() leaves it unwrapped through sneakyThrow.
 */
package app.async;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import bolts.TaskCompletionSource;

import callbacks.ResultCallback;

import app.remote.RemoteVpnClient;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.h0_2;
import com.anchorfree.sdk.m0_2;

import app.credentials.CredentialsData;

import diagnostics.PingCommand;
import diagnostics.ProbeResult;

import app.api.error.ApiException;

import faults.ServiceBindException;
import app.vpn.exception.VpnException;
import faults.WrongStateException;

import app.transport.ConnectionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import json.JsonProvider;

import app.config.ConfigItem;
import app.config.ConfigRequest;

import network.CallExecutor;

import okhttp3.Response;

import reconnect.ReconnectManager;
import reconnect.ReconnectMode;

import responses.ApiResponse;

import state.AppState;
import state.ErrorState;

import tracking.EventLogger;

import vpn.CarrierEvent;
import vpn.CloseClickListener;
import app.vpn.ConnectionOptions;
import app.vpn.FileDownloaderClient;
import vpn.PassthroughCommand;
import vpn.PassthroughResult;
import vpn.ProbeParams;
import vpn.StartParams;

public final class TaskFunction implements bolts.Continuation {

    /**
     * The runtime type of target is known only through kind; a mismatch surfaces as a
     * ClassCastException inside then().
     */
    public final Object target;
    public final int kind;

    @Override
    public final Object then(bolts.Task task) {
        try {
            switch (kind) {
                case 0:
                    ConfigRequest config = (ConfigRequest) target;
                    // A cancelled task is not faulted, so it also returns config unchanged; a
                    // fault rethrows the prior error as it is.
                    if (task.isFaulted()) {
                        throw task.getError();
                    }
                    return config;
                case 1:
                    ResultCallback callback = (ResultCallback) target;

                    // Cancellation is checked first and reaches the callback as an ApiException
                    // that wraps a CancellationException.
                    if (task.isCancelled()) {
                        callback.onError(new ApiException(new CancellationException()));
                    } else if (task.getError() == null) {
                        // On success with a null result, neither callback method is called.
                        if (task.getResult() != null) {
                            callback.onResponse(((CallExecutor.CallResult) task.getResult()).request, ((CallExecutor.CallResult) task.getResult()).response);
                        }
                    } else {
                        Exception exception = task.getError();
                        // An ApiException is passed on as it is, and any other exception is
                        // wrapped, so onError always receives an ApiException.
                        if (exception instanceof ApiException) {
                            callback.onError((ApiException) exception);
                        } else {
                            callback.onError(new ApiException(exception));
                        }
                    }
                    return null;
                case 2:
                    ((com.anchorfree.sdk.e_2) target).e.a(new CarrierEvent(((com.anchorfree.sdk.e_2) target).a.getCarrierId()));
                    return null;
                case 3:
                    com.anchorfree.vpnsdk.vpnservice.j_2[] allowedStates = (com.anchorfree.vpnsdk.vpnservice.j_2[]) target;
                    com.anchorfree.vpnsdk.vpnservice.j_2 current = (com.anchorfree.vpnsdk.vpnservice.j_2) task.getResult();
                    com.anchorfree.sdk.f_2.g.debug(null, "Filter state got %s", current);
                    // States are compared by identity: with allowed states {X, Y}, a current state
                    // of Y returns null and lets the chain go on, while Z throws
                    // WrongStateException and faults the task that this continuation produces.
                    for (com.anchorfree.vpnsdk.vpnservice.j_2 state : allowedStates) {
                        if (state == current) {
                            return null;
                        }
                    }
                    throw new WrongStateException("Wrong state to call start");
                case 4:
                    FileDownloaderClient fileDownloaderClient = (FileDownloaderClient) this.target;
                    Objects.requireNonNull(fileDownloaderClient);
                    // A failed download is rethrown so the next step sees the same error.
                    if (task.isFaulted()) {
                        throw task.getError();
                    } else {
                        Response response = (Response) task.getResult();
                        Objects.requireNonNull(response, (String) null);
                        // The response (with its body stream) and the file stream are closed on
                        // every path, a failed read or write included.
                        try (Response closed = response) {
                            InputStream inputStream = response.body().byteStream();
                            // The temp file is returned to the caller, and nothing here deletes
                            // it.
                            File tempFile = File.createTempFile("remote", "file");
                            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                                byte[] bytes = new byte[10240];
                                while (true) {
                                    // read blocks until it has at least one byte or reaches the
                                    // end of the stream, so the copy stops only at the end, moving
                                    // at most 10240 bytes per pass.
                                    int read = inputStream.read(bytes);
                                    if (read <= 0) break;
                                    fileOutputStream.write(bytes, 0, read);
                                }
                            }
                            // By the time the caller sees the file, the inner try has closed the
                            // output stream and the outer try has closed the response.
                            return tempFile;
                        }
                    }
                case 5:
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                    if (task.isFaulted()) {
                        // The try variants leave an already completed source untouched instead of
                        // throwing; a fault is checked before cancellation.
                        taskCompletionSource.trySetError(task.getError());
                    } else if (task.isCancelled()) {
                        taskCompletionSource.trySetCancelled();
                    } else {
                        taskCompletionSource.trySetResult(task.getResult());
                    }
                    return null;
                case 6:
                    ConnectionOptions options = (ConnectionOptions) this.target;
                    Objects.requireNonNull(options);
                    SessionConfig resultConfig = (SessionConfig) task.getResult();
                    RemoteVpnClient vpnClient = options.settings.vpnClient;
                    Objects.requireNonNull(vpnClient);
                    // continueWith does not unwrap the inner task, so this step's result is the
                    // follow-up task itself, which runs VpnStateCall and then NextTaskFunction
                    // with the options and the session config.
                    return bolts.Task.call(new VpnStateCall(vpnClient)).continueWith(new NextTaskFunction(options, resultConfig));
                case 7:
                    // Pairs the command's source and listener with the probe result from the prior
                    // task.
                    return new PassthroughResult(((PassthroughCommand) target).source, (ProbeResult) task.getResult(), ((PassthroughCommand) target).listener, null);
                case 8:
                    // Hands the task and the ReconnectManager target to f0_2.a; this step's result
                    // is always null.
                    this.dispatchResult(task);
                    return null;
                case 9:
                    h0_2.a reconnector = (h0_2.a) this.target;
                    Objects.requireNonNull(reconnector);
                    SessionConfig sessionConfig = (SessionConfig) task.getResult();
                    // A null session config skips the reconnect; otherwise the reason is set on
                    // the config before it is passed on with ReconnectMode.DEFAULT.
                    if (sessionConfig != null) {
                        sessionConfig.updateReason("a_network");
                        reconnector.this$0.b.a(sessionConfig, ReconnectMode.DEFAULT);
                    }
                    return null;
                case 10:
                    h0_2.b probeSource = (h0_2.b) this.target;
                    Objects.requireNonNull(probeSource);
                    CredentialsData data = (CredentialsData) task.getResult();
                    if (data != null) {
                        com.google.gson.Gson parser = JsonProvider.get();
                        Bundle extras = data.extras;
                        String transportKey = "";
                        // Both bundle entries are JSON strings; transportKey serves as the default
                        // for getString and, below, as the chosen value.
                        StartParams startParams = parser.fromJson(extras.getString("key:transport:factories", transportKey), StartParams.class);
                        Objects.requireNonNull(probeSource.this$0);
                        ConfigRequest configRequest = parser.fromJson(extras.getString("params:credentials", transportKey), ConfigRequest.class);
                        if (configRequest != null) {
                            // The last item with a non-null value wins: values [v1, null, v2] give
                            // v2, and if none is set the default stays.
                            for (ConfigItem configItem : configRequest.getItems()) {
                                if (configItem.getValue() != null) {
                                    transportKey = configItem.getValue();
                                }
                            }
                        }
                        HashMap<String, String> probeExtras = new HashMap<>();
                        // The probe_user extra is cast to String and becomes the only entry, under
                        // the key user.
                        probeExtras.put("user", (String) startParams.getSession().getExtras().get("probe_user"));
                        return new ProbeParams(startParams.getSession().getCountry(), startParams.getSession().getTransport(), transportKey, startParams.getClient().getCarrierId(), probeExtras);
                    }
                    return null;
                case 11:
                    m0_2 notificationService = (m0_2) this.target;
                    Objects.requireNonNull(notificationService);
                    m0_2.a_2 params = (m0_2.a_2) task.getResult();
                    notificationService.a.debug(null, "Got notification UI: %s", params);
                    CloseClickListener binder = notificationService.e;
                    bolts.Task serviceTask;
                    resolve: {
                        // Bind the notification service once; later calls reuse its pending task.
                        if (binder.serviceTask == null) {
                            CloseClickListener.LOG.debug(null, "bindService is null");
                            binder.serviceTask = new TaskCompletionSource<>();
                            binder.connection = binder.new Connection(null);
                            Intent intent = new Intent(binder.context, SdkNotificationService.class);
                            if (!binder.context.bindService(intent, binder.connection, Context.BIND_AUTO_CREATE)) {
                                binder.serviceTask = null;
                                CloseClickListener.LOG.debug(null, "return task with error");
                                serviceTask = bolts.Task.forError(new ServiceBindException());
                                break resolve;
                            }
                        }
                        Object[] args = new Object[3];
                        bolts.Task pending = (bolts.Task) binder.serviceTask.getTask();
                        args[0] = pending;
                        // The result and error are read only for the log line and may both be null
                        // while the bind is still pending.
                        args[1] = pending.getResult();
                        args[2] = ((bolts.Task) binder.serviceTask.getTask()).getError();
                        CloseClickListener.LOG.debug(null, "return service task %s result: %s error: %s", args);
                        serviceTask = (bolts.Task) binder.serviceTask.getTask();
                    }
                    // The follow-up is attached whatever the bind outcome, so NextTaskFunction
                    // also sees a failed task; returning null means this step does not wait for
                    // it.
                    serviceTask.continueWith(new NextTaskFunction(notificationService, params));
                    return null;
                case 12:
                    EventLogger eventLogger = (EventLogger) target;
                    Objects.requireNonNull(eventLogger);
                    ArrayList configs = new ArrayList();
                    // A null list yields an empty result, and null responses are left out: three
                    // clients where one gives null produce a two-element list.
                    List<ClientInfo> list = (List) task.getResult();
                    if (list != null) {
                        for (ClientInfo clientInfo : list) {
                            ApiResponse apiResponse = new RemoteConfigRepository(eventLogger.store, eventLogger.parser, clientInfo.getCarrierId()).b();
                            if (apiResponse != null) {
                                configs.add(apiResponse);
                            }
                        }
                    }
                    return configs;
                case 13:
                    PingCommand pingCommand = (PingCommand) this.target;
                    Objects.requireNonNull(pingCommand);
                    // The error is only logged; since null is returned, a failed ping does not
                    // fault this step.
                    if (task.isFaulted()) {
                        pingCommand.log.error(null, "Error by starting ping command", task.getError());
                    }
                    return null;
                case 14:
                    AppState appState = (AppState) this.target;
                    // Pairs the prior task's connection info with the state captured at
                    // construction.
                    return new Pair<>((ConnectionInfo) task.getResult(), appState);
                default:
                    com.anchorfree.vpnsdk.vpnservice.a_2 service = (com.anchorfree.vpnsdk.vpnservice.a_2) this.target;
                    // A cancelled task is not faulted, so it also takes the d() branch; a fault is
                    // converted with VpnException.cast and wrapped in an ErrorState for j.
                    if (task.isFaulted()) {
                        service.j(new ErrorState(VpnException.cast(task.getError())));
                    } else {
                        service.d();
                    }
                    return null;
            }
        } catch (Throwable throwable) {
            // Rethrows unchecked so the checked exceptions from task.getError() and the file I/O can
            // escape then() unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Overload resolution on the argument type picks the kind, so passing a bare null will not
     * compile without a cast to choose one constructor.
     */
    public TaskFunction(TaskCompletionSource taskCompletionSource) {
        this.kind = 5;
        this.target = taskCompletionSource;
    }

    public TaskFunction(ConfigRequest configRequest) {
        this.kind = 0;
        this.target = configRequest;
    }

    public TaskFunction(ResultCallback resultCallback) {
        this.kind = 1;
        this.target = resultCallback;
    }

    public TaskFunction(com.anchorfree.sdk.e_2 loginContext) {
        this.kind = 2;
        this.target = loginContext;
    }

    public TaskFunction(com.anchorfree.vpnsdk.vpnservice.j_2[] allowedStates) {
        this.kind = 3;
        this.target = allowedStates;
    }

    public TaskFunction(FileDownloaderClient fileDownloaderClient) {
        this.kind = 4;
        this.target = fileDownloaderClient;
    }

    public TaskFunction(ConnectionOptions connectionOptions) {
        this.kind = 6;
        this.target = connectionOptions;
    }

    public TaskFunction(PassthroughCommand passthroughCommand) {
        this.kind = 7;
        this.target = passthroughCommand;
    }

    public TaskFunction(EventLogger eventLogger) {
        this.kind = 12;
        this.target = eventLogger;
    }

    public TaskFunction(PingCommand pingCommand) {
        this.kind = 13;
        this.target = pingCommand;
    }

    public TaskFunction(AppState appState) {
        this.kind = 14;
        this.target = appState;
    }

    public TaskFunction(ReconnectManager reconnectManager) {
        this.kind = 8;
        this.target = reconnectManager;
    }

    /**
     * Kind 15 has no case of its own and is handled by the default branch of then().
     */
    public TaskFunction(com.anchorfree.vpnsdk.vpnservice.a_2 vpnService) {
        this.kind = 15;
        this.target = vpnService;
    }

    public TaskFunction(h0_2.a reconnector) {
        this.kind = 9;
        this.target = reconnector;
    }

    public TaskFunction(m0_2 notificationService) {
        this.kind = 11;
        this.target = notificationService;
    }

    public TaskFunction(h0_2.b probeSource) {
        this.kind = 10;
        this.target = probeSource;
    }

    /**
     * Keeps the call out of the switch and gives a null result.
     */
    private final Object dispatchResult(bolts.Task task) {
        f0_2.a((ReconnectManager) target, task);
        return null;
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the RuntimeException return
        // type lets callers write "throw sneakyThrow(...)" so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }
}
