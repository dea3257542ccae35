/*
 * Bolts continuation covering five connection steps; the type is set by the constructor, and six
 * Object slots change meaning with it. Type 0 hands credentials, config and transport settings to
 * HydraCredentialsSource.connect, and type 1 finishes a captive-portal check. Type 2 reports a
 * cancelled start after optional network testing. Type 3 builds the whole start chain for a VPN
 * service controller, and the default branch, set to 4 by its constructor, starts the router. Type
 * 3 creates a type-4 instance as one link of its chain, so both share the controller, state and
 * cancellation token.
 */
package app.vpn;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.reconnect.SDKCaptivePortalChecker;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceController;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

import attempts.ConnectionAttempt;
import auth.VpnCredentials;
import backend.CarrierContinuation;
import app.async.ContinuationTask;
import callbacks.AccessPolicy;
import app.vpn.callback.ResultCallback;
import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;
import network.NetworkReport;
import responses.ApiResponse;
import routing.VpnRouter;
import service.BundleContinuation;
import service.ControllerContinuation;
import app.transport.SessionMetadata;
import service.TokenContinuation;
import service.TransportSettings;
import app.state.VpnStateHolder;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import app.reporting.ConnectionEndHandler;
import tracking.ConnectionTask;
import tracking.EndReport;

public final class VpnStepTask implements Continuation {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    @Override
    public Object then(Task task) {
        switch (type)
        {
        case 0:
        {
            // The previous task is passed through as the last argument, so connect can read its
            // result.
            return HydraCredentialsSource.connect((HydraCredentialsSource) first, (SessionConfig) second,
                    (TransportFactory) third, (ApiResponse) fourth, (TransportSettings) fifth,
                    (AccessPolicy) sixth, task);
        }
        case 1:
        {
            // Slot order differs from the other types: third holds the factory and fourth the
            // state bundle, matching the constructor's assignments.
            SDKCaptivePortalChecker portalChecker = (SDKCaptivePortalChecker) first;
            ResultCallback callback = (ResultCallback) second;
            Bundle state = (Bundle) fourth;
            TransportFactory factory = (TransportFactory) third;
            Context context = (Context) fifth;
            NetworkReport startReport = (NetworkReport) sixth;
            // A TRUE result builds a success result at once with no portal check; false or null
            // goes through checkPortal, which reports to the same callback.
            if (task.getResult() == Boolean.TRUE) {
                callback.onSuccess(portalChecker.buildResult(state, factory, null));
            } else {
                portalChecker.checkPortal(context, factory, state, startReport, callback);
            }
            return null;
        }
        case 2:
        {
            ConnectionEndHandler endHandler = (ConnectionEndHandler) first;
            ConnectionAttempt details = (ConnectionAttempt) second;
            Exception ex = (Exception) third;
            EndReport endReport = (EndReport) fourth;
            SessionMetadata transportSettings = (SessionMetadata) fifth;
            Bundle state = (Bundle) sixth;
            endHandler.logger.log(null, "Start vpn task is cancelled, check timeout, test network and report start details");
            Task testTask;
            // The network test is skipped only for a VpnException within connectTimeout. With a
            // 10000 ms timeout, a VpnException 4000 ms after start yields an empty list. Another
            // exception, a null one, or 12000 ms elapsed tests the network instead.
            if (ex instanceof VpnException && System.currentTimeMillis() - details.startTime <= endHandler.config.connectTimeout) {
                testTask = Task.forResult(Collections.emptyList());
            } else {
                endHandler.logger.log(null, "Connection was too long, test network on cancel");
                testTask = endHandler.networkProbe.testNetwork();
                Objects.requireNonNull(testTask);
            }
            // The report step runs on the handler's executor and receives both the original task
            // and the exception along with the test result.
            return testTask.continueWith(
                    new ConnectionTask(endHandler, endReport, details, transportSettings, state, task, ex),
                    endHandler.executor,
                    null
            );
        }
        case 3:
        {
            VpnServiceController controller = (VpnServiceController) first;
            Bundle state = (Bundle) second;
            String carrierId = (String) third;
            String countryIsoCode = (String) fourth;
            VpnCredentials credentials = (VpnCredentials) fifth;
            VpnCallback callback = (VpnCallback) sixth;
            // The previous task must yield a cancellation token; null throws here before any step
            // is scheduled.
            CancellationToken token = (CancellationToken) task.getResult();
            Objects.requireNonNull(token);
            VpnRouter router = controller.router;
            androidx.appcompat.widget.d1_2 cancelAction = new androidx.appcompat.widget.d1_2(router);
            // Bolts runs a registered action when the token is cancelled.
            token.register(cancelAction);
            // The same stepAction object is given to the action step and the final tracking step,
            // so both see one holder.
            VpnStateHolder stepAction = new VpnStateHolder(4);
            // The chain starts from the controller's current start params on its serial executor
            // and is tied to the token, so cancellation cancels this first step.
            Task loadTask = Task.forResult(controller.startParams.current())
                    .continueWith(new TokenContinuation(controller, token, 0), controller.serialExecutor, token);
            ControllerContinuation controllerStep = new ControllerContinuation(controller, 2);
            Executor executor = Task.BACKGROUND_EXECUTOR;
            Task checkTask = loadTask.onSuccess(controllerStep, executor, null);
            BundleContinuation bundleStep = new BundleContinuation(controller, state, token, 0);
            // Each onSuccessTask runs its step only if the previous task succeeded, so
            // one failure skips the rest down to the callback.
            Task prepareTask = checkTask.onSuccessTask(bundleStep, executor, null);
            // The start step is a type-4 instance of this class, carrying the same token so the
            // router start can be cancelled too.
            VpnStepTask startStep = new VpnStepTask(controller, carrierId, countryIsoCode, credentials, state, token);
            Task startTask = prepareTask.onSuccessTask(startStep, executor, null);
            ContinuationTask actionStep = new ContinuationTask(controller, stepAction);
            Task actionTask = startTask.onSuccessTask(actionStep,
                    controller.serialExecutor, token);
            TokenContinuation tokenStep = new TokenContinuation(controller, token, 1);
            // Unlike onSuccessTask, continueWith runs after a failure or cancellation upstream as
            // well, so the callback step is reached on every outcome.
            Task callbackTask = actionTask
                    .onSuccessTask(tokenStep, controller.serialExecutor, token)
                    .continueWith(new ContinuationTask(controller, callback), controller.serialExecutor, null);
            CarrierContinuation carrierStep = new CarrierContinuation(controller, carrierId, state);
            // The finished chain is stored on the controller. Carrier handling runs only on
            // success, and tracking runs after it in any case on the serial executor.
            controller.startTask = callbackTask
                    .onSuccessTask(carrierStep, executor, null)
                    .continueWith(new TrackTask(controller, state, countryIsoCode, stepAction), controller.serialExecutor, null);
            // Returns null, so the task this step belongs to completes at once and does not wait
            // for the start chain stored above.
            return null;
        }
        default:
        {
            VpnServiceController controller = (VpnServiceController) first;
            String carrierId = (String) second;
            String countryIsoCode = (String) third;
            VpnCredentials credentials = (VpnCredentials) fourth;
            Bundle state = (Bundle) fifth;
            CancellationToken token = (CancellationToken) sixth;
            // Router start options come from the controller's start params, and its outcome,
            // success or failure, goes to a type-1 BundleContinuation on the background executor.
            return controller.router
                    .start(controller.serviceContext, carrierId, countryIsoCode, controller.startParams.options, credentials,
                            state, false, token)
                    .continueWith(new BundleContinuation(controller, state, token, 1), Task.BACKGROUND_EXECUTOR, null);
        }
        }
    }

    /**
     * Type 0: slot order follows the parameter order of connect.
     */
    public VpnStepTask(HydraCredentialsSource credentials, SessionConfig config, TransportFactory factory, ApiResponse selectedConfig, TransportSettings transportSettings, AccessPolicy accessPolicyRules) {
        this.type = 0;
        this.first = credentials;
        this.second = config;
        this.third = factory;
        this.fourth = selectedConfig;
        this.fifth = transportSettings;
        this.sixth = accessPolicyRules;
    }

    public VpnStepTask(SDKCaptivePortalChecker portalChecker, ResultCallback callback, Bundle state, TransportFactory factory, Context context, NetworkReport startReport) {
        this.type = 1;
        this.first = portalChecker;
        this.second = callback;
        this.fourth = state;
        this.third = factory;
        this.fifth = context;
        this.sixth = startReport;
    }

    /**
     * Type 3: carrier id, country, credentials and state are passed on to the steps built in case
     * 3, and the callback goes to the final ContinuationTask.
     */
    public VpnStepTask(VpnServiceController controller, Bundle state, String carrierId, String countryIsoCode, VpnCredentials credentials, ResultCallback callback) {
        this.type = 3;
        this.first = controller;
        this.second = state;
        this.third = carrierId;
        this.fourth = countryIsoCode;
        this.fifth = credentials;
        this.sixth = callback;
    }

    /**
     * Type 4: built inside case 3 with the token that the type-3 step received from its previous
     * task.
     */
    public VpnStepTask(VpnServiceController controller, String carrierId, String countryIsoCode, VpnCredentials credentials, Bundle state, CancellationToken token) {
        this.type = 4;
        this.first = controller;
        this.second = carrierId;
        this.third = countryIsoCode;
        this.fourth = credentials;
        this.fifth = state;
        this.sixth = token;
    }

    /**
     * Type 2: the attempt details supply the start time compared against connectTimeout.
     */
    public VpnStepTask(ConnectionEndHandler endHandler, ConnectionAttempt details, Exception ex, EndReport endReport, SessionMetadata transportSettings, Bundle state) {
        this.type = 2;
        this.first = endHandler;
        this.second = details;
        this.third = ex;
        this.fourth = endReport;
        this.fifth = transportSettings;
        this.sixth = state;
    }
}
