/*
 * Implements one Bolts Continuation that can act as twenty-two different chain steps. Each
 * constructor overload fixes an integer kind together with a receiver and an argument, and then
 * switches on that kind to run the matching step against the finished antecedent task. The steps
 * cover fetching the country list, saving login tokens, stopping the remote VPN through a bound
 * binder, syncing remote config files, building session results, sending notifications to a
 * messenger, loading transport credentials and reporting connect outcomes to callbacks. Several
 * steps chain further instances of this class, so one chain can pass through several kinds: kind 2
 * schedules kind 18, and kind 9 schedules kinds 6 and 8 around each download. Instances hold only
 * three final fields; any shared state lives in the receivers they wrap.
 */
package app.async;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import app.vpn.callback.VpnCallback;
import app.transport.ForwardingCallback;
import app.transport.SessionMetadata;
import app.credentials.CredentialsData;
import credentials.CredentialsPreloader;
import app.config.ConfigItem;
import app.config.ConfigRequest;
import app.vpn.response.CountriesResponse;
import app.remote.RemoteVpnCallback;
import app.remote.RemoteVpnClient;
import app.remote.RemoteVpnConnection;
import app.reporting.ConnectionEndHandler;
import app.request.RequestParams;
import app.vpn.exception.VpnCancelException;
import app.vpn.exception.VpnException;
import app.resources.VpnPermissionException;
import app.state.VpnStateHolder;
import app.transport.connect.SwitchableCredentialsSource;
import app.transport.connect.TransportEntry;
import app.transport.connect.TransportLoadListener;
import app.transport.connect.TransportSession;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.CallbackAdapters;
import com.anchorfree.sdk.ClientConfigHolder;
import com.anchorfree.sdk.ConfigFileFetcher;
import com.anchorfree.sdk.ConfigFileSpec;
import com.anchorfree.sdk.DefaultFetcherFactory;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.LoginContext;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.NotificationService;
import com.anchorfree.sdk.PreferenceHost;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.RemoteConfigSync;
import com.anchorfree.sdk.SdkCore;
import com.anchorfree.sdk.SdkServices;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.SessionManager;
import com.anchorfree.sdk.SessionTracker;
import com.anchorfree.sdk.SharedPreferenceHost;
import com.anchorfree.sdk.StateManager;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceBinder;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import app.transport.SessionData;
import app.transport.SessionResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.vpn.BackgroundTask;
import app.vpn.BackgroundWorkCallable;
import app.vpn.CompletionHandler;
import app.vpn.ConnectionOptions;
import app.vpn.CredentialsRequest;
import app.vpn.FileDownloaderClient;
import app.vpn.ParcelableProfile;
import app.vpn.ResponseCallback;
import app.vpn.SessionParcel;
import app.vpn.TaskContinuation;
import app.vpn.TaskFunction;

import okhttp3.Request;

/**
 * Single continuation class serving several unrelated task chains; {@code kind} selects
 * which one runs, {@code receiver} and {@code argument} hold the captured values.
 */
public final class ContinuationTask implements Continuation {
    /**
     * Chooses the switch branch in then. Only the constructors set it, to a value from 0 to 21,
     * and 21 falls to the default branch. Overload resolution on the static argument types decides
     * the kind, so a call site that passes a more loosely typed value, or a bare null, can pick a
     * different overload or fail to compile.
     */
    private final int kind;
    /**
     * Object the step works on, cast back to the type its kind expects. A mismatched type fails
     * with ClassCastException only when then runs, not at construction. Kind 19 never reads it.
     */
    private final Object receiver;
    /**
     * Second captured value. Kinds 10, 14 and 19 test it for null and take a separate path when it
     * is absent.
     */
    private final Object argument;

    /**
     * Bolts catches any exception thrown here and faults the task it returns. A branch that
     * returns a Task is awaited only when this continuation is registered with continueWithTask or
     * onSuccessTask. Under continueWith, that Task object itself becomes the next result.
     */
    @Override
    public final Object then(Task continued) throws Exception {
        // Every case returns, so there is no fall-through between kinds.
        switch (kind) {
            case 0: {
                // Queries the country list with a token produced by the previous step.
                ApiClient apiClient = (ApiClient) this.receiver;
                RequestParams requestParams = (RequestParams) this.argument;
                HashMap<String, String> query = new HashMap<>();
                String name = (String) continued.getResult();
                // A null token throws NullPointerException here, which faults this step before any
                // request is built.
                Objects.requireNonNull(name, (String) null);
                query.put("access_token", name);
                query.put("type", requestParams.type);
                // With token abc and type x, the query map holds access_token=abc and type=x.
                // Whatever apiClient.get returns becomes this step's result.
                return apiClient.get("/user/countries", query, CountriesResponse.class);
            }
            case 1: {
                // Saves the login token and login type under keys that end with the carrier id.
                // Carrier c1, for example, gives hydra_login_token:c1 and hydra_login_type:c1, so
                // each carrier keeps its own pair.
                LoginContext loginContext = (LoginContext) this.receiver;
                com.anchorfree.sdk.AuthMethod loginData = (com.anchorfree.sdk.AuthMethod) this.argument;
                PreferenceHost.Editor edit = loginContext.preferences.edit();
                String tokenKey = String.format("%s:%s", "hydra_login_token", loginContext.context.getCarrierId());
                String token = (String) loginData.token;
                // Casting the editor to SharedPreferenceHost.SharedEditor means any other
                // PreferenceHost.Editor implementation throws ClassCastException here.
                SharedPreferenceHost.SharedEditor editor = (SharedPreferenceHost.SharedEditor) edit;
                editor.putString(tokenKey, token);
                editor.putString(String.format("%s:%s", "hydra_login_type", loginContext.context.getCarrierId()),
                        (String) loginData.type);
                editor.apply();
                return null;
            }
            case 2: {
                // Stops the VPN through the remote client. It returns resultBuilder.build() right
                // away, while the bind and stop are still in flight.
                SdkCore sdkCore = (SdkCore) this.receiver;
                String reason = (String) this.argument;
                SdkServices services = sdkCore.services;
                CallbackAdapters.ResultBuilder resultBuilder = new CallbackAdapters.ResultBuilder();
                RemoteVpnClient remoteVpnClient = services.vpnClient;
                Task bindTask = remoteVpnClient.bind();
                // Kind 18 runs only after bind succeeds, because onSuccessTask skips
                // it on a failed or cancelled bind; the outcome reaches resultBuilder on the
                // callback executor, not on the bind executor.
                ContinuationTask stopContinuation = new ContinuationTask(remoteVpnClient, reason);
                // The stop step runs on the client's own executor, which is separate from the
                // executor that reports the outcome.
                Executor executor = remoteVpnClient.executor;
                bindTask.onSuccessTask(stopContinuation, executor, null)
                        .continueWith(new CompletionHandler(resultBuilder, 2), remoteVpnClient.callbackExecutor, null);
                // build() is called before the chain finishes. CompletionHandler later receives
                // the chain's outcome together with the same resultBuilder.
                return resultBuilder.build();
            }
            case 3: {
                // Attaches the caller's VpnCallback to the antecedent through CallbackAdapters on
                // sdkCore.callbackExecutor. It returns null at once, so this step's own result
                // does not wait for the callback.
                SdkCore sdkCore = (SdkCore) this.receiver;
                continued.continueWith(CallbackAdapters.toContinuation((VpnCallback) this.argument),
                        sdkCore.callbackExecutor, null);
                return null;
            }
            case 4: {
                // Loads the client config only if the current ClientInfo from the antecedent has
                // the same carrier id as the captured one. The captured getCarrierId() is
                // dereferenced first, so it must not be null.
                ClientInfo clientInfo = (ClientInfo) this.receiver;
                ClientConfigHolder clientConfigHolder = (ClientConfigHolder) this.argument;
                ClientInfo currentClientInfo = (ClientInfo) continued.getResult();
                // Captured c1 against current c2, or a null current ClientInfo, gives an already
                // completed task with a null result. Either way a Task is returned, so this kind
                // belongs behind continueWithTask.
                return currentClientInfo != null && clientInfo.getCarrierId().equals(currentClientInfo.getCarrierId())
                        ? clientConfigHolder.load() : Task.forResult(null);
            }
            case 5: {
                // Replays per-carrier values onto the bus for each ClientInfo in the antecedent
                // list.
                StateManager manager = (StateManager) this.receiver;
                Task task = (Task) this.argument;
                // The captured Task's Long result is read directly, so that task is expected to
                // have finished. A null or zero id turns off the CONNECTED fallback below.
                Long id = (Long) task.getResult();
                List result = (List) continued.getResult();
                // A null list posts nothing and yields null.
                if (result == null) {
                    return null;
                }
                // The first carrier with a stored j_2 value posts that pair and returns, which
                // ends the loop. Earlier carriers without a stored value post j_2.CONNECTED only
                // for a non-zero id. Take list [a, b] where only b has a stored value, with id 5:
                // CONNECTED is posted for a, then b's stored value, and the loop stops.
                for (ClientInfo info : (List<ClientInfo>) result) {
                    j_2 serviceState = manager.states.getState(info.getCarrierId());
                    if (serviceState != null) {
                        StateManager.LOG.debug(null, "Post StateSwitchEvent for state: %s info: %s", serviceState, info);
                        manager.bus.post(new SessionParcel(Pair.create(serviceState, info)));
                        return null;
                    }
                    if (id != null && id.longValue() != 0L) {
                        Object[] logArgs = new Object[3];
                        logArgs[0] = j_2.CONNECTED;
                        logArgs[1] = info;
                        logArgs[2] = id;
                        StateManager.LOG.debug(null, "Post StateSwitchEvent for state: %s info: %s for manualConnect: %d", logArgs);
                        manager.bus.post(new SessionParcel(Pair.create(j_2.CONNECTED, info)));
                    }
                }
                return null;
            }
            case 6: {
                // Starts an asynchronous OkHttp download. The returned task completes only when
                // ResponseCallback settles taskCompletionSource, so this kind must be chained with
                // continueWithTask, as kind 9 does.
                FileDownloaderClient fileDownloaderClient = (FileDownloaderClient) this.receiver;
                String url = (String) this.argument;
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                FileDownloaderClient.LOG.debug(null, "Download from " + url);
                // An unparsable url makes Request.Builder.url throw, which faults this step before
                // anything is enqueued.
                Request request = new Request.Builder().url(url).build();
                fileDownloaderClient.client.newCall(request).enqueue(new ResponseCallback(fileDownloaderClient, taskCompletionSource));
                return taskCompletionSource.getTask();
            }
            case 7:
                // Hands the whole step to the static helper, passing the captured request and the
                // antecedent task.
                return HydraCredentialsSource.handleCredentialsTask((HydraCredentialsSource) this.receiver,
                        (CredentialsRequest) this.argument, continued);
            case 8: {
                // Handles one finished download. A fault is logged and passed to onFailure. On
                // success, spec.save stores the File together with the captured FilesObject.
                ConfigFileFetcher configFileFetcher = (ConfigFileFetcher) this.receiver;
                RemoteConfigLoader.FilesObject filesObject = (RemoteConfigLoader.FilesObject) this.argument;
                if (continued.isFaulted()) {
                    ConfigFileFetcher.LOG.debug(null, "Got response for: %s error: %s", configFileFetcher.spec.fileName, continued.getError());
                    configFileFetcher.onFailure(continued.getError());
                } else {
                    File result = (File) continued.getResult();
                    // A cancelled antecedent is not faulted and has a null result, so it throws
                    // here, outside the try. That faults this step instead of calling onFailure.
                    Objects.requireNonNull(result, (String) null);
                    ConfigFileFetcher.LOG.debug(null, "Got response for: %s length: %d", configFileFetcher.spec.fileName, result.length());
                    // A Throwable from save is logged and routed to onFailure, so both the success
                    // path and the failure path return null.
                    try {
                        configFileFetcher.spec.save(result, filesObject);
                    } catch (Throwable th) {
                        ConfigFileFetcher.LOG.error(th, "");
                        configFileFetcher.onFailure(th);
                    }
                }
                return null;
            }
            case 9: {
                Task task;
                // For each carrier in the antecedent list it builds fetchers for two files, bpl
                // and cnl. It downloads a file only when it is listed and stale, then joins all
                // the fetches.
                RemoteConfigSync localConfigSync = (RemoteConfigSync) this.receiver;
                ConfigRequest configRequest = (ConfigRequest) this.argument;
                List result = (List) continued.getResult();
                // A null or empty carrier list skips all work and completes with null.
                if (result != null && result.size() > 0) {
                    LinkedList list = new LinkedList<>();
                    for (ClientInfo clientInfo : (List<ClientInfo>) result) {
                        // Reads the listed file values for this carrier. A null FilesObject lets
                        // both fetchers resolve immediately without downloading.
                        RemoteConfigLoader.FilesObject files = new RemoteConfigRepository(localConfigSync.configParser,
                                localConfigSync.configStorage, clientInfo.getCarrierId()).getFiles();
                        String carrierId = clientInfo.getCarrierId();
                        // The cast requires the sync's fetcherFactory to be a
                        // DefaultFetcherFactory; any other factory throws ClassCastException.
                        DefaultFetcherFactory factory = (DefaultFetcherFactory) localConfigSync.fetcherFactory;
                        ArrayList<ConfigFileFetcher> fetchers = new ArrayList<>();
                        // Only the bpl spec receives the factory's bplProcessor. Both fetchers
                        // share the factory's storage, downloader, fileHelper and executor.
                        fetchers.add(new ConfigFileFetcher(new ConfigFileSpec(factory.storage, carrierId, "bpl", factory.bplProcessor),
                                factory.downloader, factory.fileHelper, factory.executor));
                        fetchers.add(new ConfigFileFetcher(new ConfigFileSpec(factory.storage, carrierId, "cnl"),
                                factory.downloader, factory.fileHelper, factory.executor));
                        for (ConfigFileFetcher fetcher : fetchers) {
                            Task fetchTask;
                            if (files != null) {
                                // A missing or empty listed value for this file name means no
                                // download, whatever is stored locally.
                                String valueForKey = files.getValueForKey(fetcher.spec.fileName);
                                boolean needsDownload;
                                if (!TextUtils.isEmpty(valueForKey)) {
                                    ConfigFileSpec configFileSpec = fetcher.spec;
                                    // When no version was stored, getString returns the blank
                                    // fallback. A non-empty listed value never equals it, so a
                                    // carrier's first sync downloads the file.
                                    String storedValue = configFileSpec.storage.getString(configFileSpec.getVersionKey(), "");
                                    String filePath = fetcher.spec.getFilePath();
                                    // download again when the version changed or the local copy is missing
                                    needsDownload = !valueForKey.equals(storedValue) || TextUtils.isEmpty(filePath)
                                            || !new File(filePath).exists();
                                } else {
                                    needsDownload = false;
                                }
                                if (needsDownload) {
                                    // The region comes from the first item of configRequest. An
                                    // empty item list throws IndexOutOfBoundsException here and
                                    // faults the whole step.
                                    ConfigItem configItem = (ConfigItem) configRequest.getItems().get(0);
                                    // The URL is filled in with the region, carrier id, file name
                                    // and listed value, in that order.
                                    String url = String.format("https://api-%s.northghost.com/storage/project/%s/files/%s/%s",
                                            configItem.getRegion(), fetcher.spec.carrierId, fetcher.spec.fileName,
                                            files.getValueForKey(fetcher.spec.fileName));
                                    FileDownloaderClient fileDownloaderClient = fetcher.downloader;
                                    Executor executor = Task.BACKGROUND_EXECUTOR;
                                    // The steps run in order: DownloadStartCallable, then kind 6
                                    // enqueues the HTTP request, then DownloadResultContinuation,
                                    // then kind 8 saves the file or reports failure on the
                                    // fetcher's executor. continueWithTask and continueWith run
                                    // even after a faulted step, so kind 8 still sees an earlier
                                    // error. Using continueWithTask for kind 6 makes the chain
                                    // wait for the response rather than receive a Task object.
                                    fetchTask = Task.call(new DownloadStartCallable(fileDownloaderClient))
                                            .continueWithTask(new ContinuationTask(fileDownloaderClient, url), executor, null)
                                            .continueWith(new DownloadResultContinuation(fileDownloaderClient), executor, null)
                                            .continueWith(new ContinuationTask(fetcher, files), fetcher.executor, null);
                                } else {
                                    fetchTask = Task.forResult(null);
                                }
                            } else {
                                fetchTask = Task.forResult(null);
                            }
                            list.add(fetchTask);
                        }
                    }
                    // whenAll finishes only after every fetch task finishes, including those
                    // already resolved with null.
                    Task allTask = Task.whenAll(list);
                    Objects.requireNonNull(allTask, (String) null);
                    // This continuation runs on the background executor whether or not any fetch
                    // faulted.
                    task = allTask.continueWith(TaskFunction.DISCARD_RESULT, Task.BACKGROUND_EXECUTOR, null);
                } else {
                    task = Task.forResult(null);
                }
                // Returns a Task, so callers need continueWithTask to wait on the downloads.
                return task;
            }
            case 10: {
                // Wraps the session data from the antecedent into a SessionResult, or yields null.
                ConnectionOptions connectionOptions = (ConnectionOptions) this.receiver;
                SessionConfig requestParams = (SessionConfig) this.argument;
                SessionResult result = null;
                SessionData sessionData = (SessionData) continued.getResult();
                // With a config present, the flag is false only when keepVpnOnReconnect is set and
                // skipChecks is off. keep=true with skip=false gives false; keep=true with
                // skip=true gives true. Without a config, a result exists only when skipChecks is
                // on. Null session data always yields null.
                if (sessionData != null && requestParams != null) {
                    result = new SessionResult(
                            !requestParams.isKeepVpnOnReconnect() || connectionOptions.skipChecks,
                            sessionData,
                            connectionOptions.settings);
                } else if (connectionOptions.skipChecks && sessionData != null) {
                    result = new SessionResult(true, sessionData, connectionOptions.settings);
                }
                return result;
            }
            case 11: {
                // Acts only when the antecedent yields a SessionInfo.
                SessionManager sessionManager = (SessionManager) this.receiver;
                ParcelableProfile profile = (ParcelableProfile) this.argument;
                SessionInfo sessionInfo = (SessionInfo) continued.getResult();
                if (sessionInfo != null) {
                    // The checker's task is not returned, so this step completes with null without
                    // waiting. SessionInfoContinuation handles the check's outcome on the
                    // background executor.
                    sessionManager.stateChecker.check().continueWith(
                            new SessionInfoContinuation(sessionManager, sessionInfo, profile), Task.BACKGROUND_EXECUTOR, null);
                }
                return null;
            }
            case 12: {
                // Starts session tracking when the antecedent reports true.
                SessionManager sessionManager = (SessionManager) this.receiver;
                SessionInfo sessionInfo = (SessionInfo) this.argument;
                // The identity comparison passes only for the Boolean.TRUE instance. A separately
                // boxed true, false, null or a faulted antecedent does nothing. Autoboxed true is
                // Boolean.TRUE, so ordinary boxed results pass.
                if (continued.getResult() == Boolean.TRUE) {
                    SessionTracker tracker = sessionManager.tracker;
                    String country = sessionInfo.location.getCountry();
                    ConfigRequest configRequest = sessionInfo.configRequest;
                    SessionMetadata sessionMetadata = sessionInfo.metadata;
                    ClientInfo clientInfo = sessionInfo.clientInfo;
                    Executor executor = sessionManager.executor;
                    // The tracking task is dropped, so this step returns before tracking finishes.
                    // sessionInfo.location must not be null, or getCountry throws.
                    Task.call(new BackgroundTask(tracker, sessionMetadata, country, configRequest, clientInfo), executor);
                }
                return null;
            }
            case 13: {
                // Passes the antecedent's NotificationConfig, which may be null, and the captured
                // j_2 value to BackgroundWorkCallable.
                NotificationService notificationService = (NotificationService) this.receiver;
                j_2 state = (j_2) this.argument;
                NotificationConfig result = (NotificationConfig) continued.getResult();
                // The callable runs on the service's executor. Its Task is returned, so under
                // continueWithTask the chain waits for it.
                return Task.call(new BackgroundWorkCallable(notificationService, state, result), notificationService.executor);
            }
            case 14: {
                // Builds a notification and sends it to the Messenger of the bound service. A null
                // Messenger is only logged.
                NotificationService notificationService = (NotificationService) this.receiver;
                NotificationService.NotificationParams notificationParams = (NotificationService.NotificationParams) this.argument;
                Messenger messenger = (Messenger) continued.getResult();
                if (messenger != null) {
                    Notification notification;
                    // The labelled block lets the Android O branch leave early with a null
                    // notification, skipping the builder calls.
                    build:
                    {
                        if (notificationParams != null) {
                            Notification.Builder builder;
                            // From Android O the builder takes a channel id. An empty id is
                            // logged, and a null notification is sent in place of one that is
                            // built.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (notificationParams.channelId.length() == 0) {
                                    notificationService.logger.error(null, "Achtung - will get empty channel on O");
                                    notification = null;
                                    break build;
                                }
                                builder = new Notification.Builder(notificationService.context, notificationParams.channelId);
                            } else {
                                builder = new Notification.Builder(notificationService.context);
                            }
                            // Ongoing keeps the notification from being swiped away.
                            // Only-alert-once keeps later updates from sounding or vibrating
                            // again.
                            builder.setSmallIcon(notificationParams.smallIcon).setContentTitle(notificationParams.title)
                                    .setContentText(notificationParams.text).setContentIntent(notificationParams.contentIntent)
                                    .setLargeIcon(notificationParams.largeIcon).setOnlyAlertOnce(true).setOngoing(true);
                            // BigTextStyle shows the full text when the notification is expanded.
                            builder.setStyle(new Notification.BigTextStyle().bigText(notificationParams.text));
                            notification = builder.build();
                        } else {
                            notification = null;
                        }
                    }
                    notificationService.logger.debug(null, "Sending notification to service %s", notification);
                    // The message has what=1 and the Notification, possibly null, as obj. A
                    // RemoteException from send is not caught, so it faults this step.
                    messenger.send(Message.obtain(null, 1, notification));
                } else {
                    notificationService.logger.error(null, "Failed to bind to notification service");
                }
                return null;
            }
            case 15: {
                // Asks the loaded transport's credentials source to preload data for the captured
                // session id and bundle.
                String sessionId = (String) this.receiver;
                Bundle bundle = (Bundle) this.argument;
                TransportEntry result = (TransportEntry) continued.getResult();
                // A faulted antecedent, a null entry or an entry without a source is skipped, and
                // the step yields null.
                if (!continued.isFaulted() && result != null) {
                    CredentialsPreloader credentialsPreloader = result.source;
                    if (credentialsPreloader != null) {
                        credentialsPreloader.preloadCredentials(sessionId, bundle);
                    }
                }
                return null;
            }
            case 16: {
                Task resultTask;
                // Loads a transport for the captured session after the previous step succeeds.
                SwitchableCredentialsSource credentialsSource = (SwitchableCredentialsSource) this.receiver;
                TransportSession transportSession = (TransportSession) this.argument;
                // A fault is passed on as a new faulted task with the same error. A cancelled
                // antecedent is not faulted, so it still starts the load.
                if (continued.isFaulted()) {
                    resultTask = Task.forError(continued.getError());
                } else {
                    // TransportLoadListener settles this source when the asynchronous load reports
                    // back, and that completes the returned task.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    transportSession.transport.load(transportSession.sessionId, transportSession.attemptId,
                            transportSession.extras,
                            new TransportLoadListener(credentialsSource, transportSession, taskCompletionSource));
                    resultTask = taskCompletionSource.getTask();
                }
                return resultTask;
            }
            case 17: {
                // Gathers connection-end details, then passes everything to TaskContinuation.
                ConnectionEndHandler connectionEndHandler = (ConnectionEndHandler) this.receiver;
                Exception exc = (Exception) this.argument;
                connectionEndHandler.logger.debug(exc, "Event connection end sent, prepare connection notifyStopped details, exception is");
                Task detailsTask;
                // Details are loaded only for a VpnException that is neither a cancel nor a
                // permission error. Any other exception, or null, gets an empty list. A
                // VpnCancelException or an IllegalStateException, for example, gets no details.
                if (exc instanceof VpnException && !(exc instanceof VpnCancelException)
                        && !(exc instanceof VpnPermissionException)) {
                    detailsTask = connectionEndHandler.detailsProvider.loadDetails();
                    Objects.requireNonNull(detailsTask, (String) null);
                } else {
                    detailsTask = Task.forResult(Collections.emptyList());
                }
                // TaskContinuation receives the handler, the original antecedent, the details task
                // and the exception. It runs on the handler's executor once the details finish,
                // whether or not they faulted.
                return detailsTask.continueWithTask(new TaskContinuation(connectionEndHandler, continued, detailsTask, exc),
                        connectionEndHandler.executor, null);
            }
            case 18: {
                // Stops the VPN on the binder that kind 2's bind step produced.
                RemoteVpnClient remoteVpnClient = (RemoteVpnClient) this.receiver;
                String reason = (String) this.argument;
                remoteVpnClient.logger.debug(null, "remoteVpn stopVpn");
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                RemoteVpnCallback remoteVpnCallback = new RemoteVpnCallback(remoteVpnClient, taskCompletionSource, 0);
                Object result = continued.getResult();
                // A null bind result throws with this message before any remote call is made.
                Objects.requireNonNull(result, "task must have not null result");
                VpnServiceBinder vpnServiceBinder = (VpnServiceBinder) result;
                IBinder asBinder = vpnServiceBinder.asBinder();
                try {
                    // The RemoteVpnConnection shares the callback and the completion source with
                    // this step, so the returned task settles from that side.
                    vpnServiceBinder.stopVpn(reason, new RemoteVpnConnection(remoteVpnClient, asBinder,
                            remoteVpnCallback, taskCompletionSource));
                } catch (RemoteException e) {
                    // If the remote call itself fails, the callback is released against the binder
                    // and the task faults with the RemoteException.
                    remoteVpnClient.release(asBinder, remoteVpnCallback);
                    taskCompletionSource.setError(e);
                }
                return taskCompletionSource.getTask();
            }
            case 19: {
                // Forwards the antecedent's outcome to an optional VpnCallback. A null callback
                // drops every outcome and the step returns null.
                VpnCallback vpnCallback = (VpnCallback) this.argument;
                VpnException exception;
                // A fault is converted with VpnException.cast and passed to onFailure.
                if (continued.isFaulted()) {
                    if (vpnCallback == null) {
                        return null;
                    }
                    exception = VpnException.cast(continued.getError());
                } else {
                    // Plain success calls onSuccess. A cancellation becomes vpnConnectCanceled and
                    // is passed to onFailure.
                    if (!continued.isCancelled()) {
                        if (vpnCallback != null) {
                            vpnCallback.onSuccess();
                        }
                        return null;
                    }
                    if (vpnCallback == null) {
                        return null;
                    }
                    exception = VpnException.vpnConnectCanceled();
                }
                vpnCallback.onFailure(exception);
                return null;
            }
            case 20: {
                // Receives credentials from the previous step.
                VpnServiceController vpnServiceController = (VpnServiceController) this.receiver;
                VpnStateHolder vpnStateHolder = (VpnStateHolder) this.argument;
                Object result = continued.getResult();
                // A null result throws here, before either field is assigned.
                Objects.requireNonNull(result, "task must have not null result");
                CredentialsData credentialsData = (CredentialsData) result;
                vpnServiceController.credentials = credentialsData;
                vpnServiceController.logger.debug(null, "Got credentials %s", credentialsData);
                vpnStateHolder.credentials = credentialsData;
                // Both the controller and the state holder now hold the same credentials object.
                // Returning the antecedent lets a continueWithTask registration resolve to that
                // same result.
                return continued;
            }
            default: {
                // Kind 21 finishes a connect attempt and calls stopForeground(true) on the
                // concrete service in every branch, which also removes its notification. The
                // service field must be of that concrete class, or the cast throws.
                VpnServiceController vpnServiceController = (VpnServiceController) this.receiver;
                VpnCallback vpnCallback = (VpnCallback) this.argument;
                Task result = continued;
                // A fault goes to onConnectionError, wrapped in a ForwardingCallback, and the
                // original faulted task is returned. Here stopForeground runs after the error is
                // reported.
                if (continued.isFaulted()) {
                    vpnServiceController.onConnectionError(VpnException.cast(continued.getError()),
                            new ForwardingCallback(vpnServiceController, vpnCallback));
                    ((AFVpnService) vpnServiceController.service).stopForeground(true);
                } else if (continued.isCancelled()) {
                    // Cancellation calls onFailure directly and turns the result into a faulted
                    // task carrying the same exception. The callback must not be null here or on
                    // success.
                    VpnException exception = VpnException.vpnConnectCanceled();
                    vpnCallback.onFailure(exception);
                    ((AFVpnService) vpnServiceController.service).stopForeground(true);
                    // Returning an error task keeps later steps from seeing the cancellation as
                    // anything but a failure.
                    result = Task.forError(exception);
                } else {
                    ((AFVpnService) vpnServiceController.service).stopForeground(true);
                    vpnCallback.onSuccess();
                }
                return result;
            }
        }
    }

    /**
     * Kind 4, the carrier-matched config load.
     */
    public ContinuationTask(ClientInfo receiver, ClientConfigHolder argument) {
        kind = 4;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 7, the credentials handling step.
     */
    public ContinuationTask(HydraCredentialsSource receiver, CredentialsRequest argument) {
        kind = 7;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 12. Differs from the (SessionManager, ParcelableProfile) overload only in its argument
     * type.
     */
    public ContinuationTask(SessionManager receiver, SessionInfo argument) {
        kind = 12;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 11, which starts the state check for a received SessionInfo.
     */
    public ContinuationTask(SessionManager receiver, ParcelableProfile argument) {
        kind = 11;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 1, which saves the login token and type.
     */
    public ContinuationTask(LoginContext receiver, com.anchorfree.sdk.AuthMethod argument) {
        kind = 1;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 3. Differs from the (SdkCore, String) stop overload only in its argument type.
     */
    public ContinuationTask(SdkCore receiver, VpnCallback argument) {
        kind = 3;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 2, where the String is the stop reason passed on to kind 18.
     */
    public ContinuationTask(SdkCore receiver, String argument) {
        kind = 2;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 5. The captured Task must yield a Long when read.
     */
    public ContinuationTask(StateManager receiver, Task argument) {
        kind = 5;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 14. Params may be null, which sends a null notification.
     */
    public ContinuationTask(NotificationService receiver, NotificationService.NotificationParams argument) {
        kind = 14;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 13. Differs from the params overload only in its argument type.
     */
    public ContinuationTask(NotificationService receiver, j_2 argument) {
        kind = 13;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 8, created by kind 9 for each download chain.
     */
    public ContinuationTask(ConfigFileFetcher receiver, RemoteConfigLoader.FilesObject argument) {
        kind = 8;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 9, the config file sync.
     */
    public ContinuationTask(RemoteConfigSync receiver, ConfigRequest argument) {
        kind = 9;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 21, which the default branch handles. Differs from the VpnStateHolder overload only in
     * its argument type.
     */
    public ContinuationTask(VpnServiceController receiver, VpnCallback argument) {
        kind = 21;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 20, which stores the received credentials.
     */
    public ContinuationTask(VpnServiceController receiver, VpnStateHolder argument) {
        kind = 20;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 0, the country-list request.
     */
    public ContinuationTask(ApiClient receiver, RequestParams argument) {
        kind = 0;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 15. Here the receiver is the session id String.
     */
    public ContinuationTask(String receiver, Bundle argument) {
        kind = 15;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 16, the transport load.
     */
    public ContinuationTask(SwitchableCredentialsSource receiver, TransportSession argument) {
        kind = 16;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 17. The exception may be null.
     */
    public ContinuationTask(ConnectionEndHandler receiver, Exception argument) {
        kind = 17;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 6, where the String is the download url.
     */
    public ContinuationTask(FileDownloaderClient receiver, String argument) {
        kind = 6;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 10. The SessionConfig may be null.
     */
    public ContinuationTask(ConnectionOptions receiver, SessionConfig argument) {
        kind = 10;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 19. The receiver is stored but never read.
     */
    public ContinuationTask(RemoteVpnClient receiver, VpnCallback argument) {
        kind = 19;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 18, where the String is the stop reason.
     */
    public ContinuationTask(RemoteVpnClient receiver, String argument) {
        kind = 18;
        this.receiver = receiver;
        this.argument = argument;
    }
}
