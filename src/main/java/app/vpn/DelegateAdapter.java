/*
 * One adapter class that serves several callback interfaces, holding an owner and an argument
 * whose types depend on the constructor used; the type field records which. load() builds Bolts
 * tasks for a login context: a request task for type 0, or a carrier request otherwise. create()
 * forwards to an encoder or decoder builder with the stored maximum size. report() forwards a
 * tracking event to a session manager's delegate. Each method casts owner and argument to the
 * types of its matching constructor.
 */
package app.vpn;

import android.os.Bundle;

import com.anchorfree.sdk.CarrierPreferences;
import com.anchorfree.sdk.EventSink;
import com.anchorfree.sdk.LoginContext;
import com.anchorfree.sdk.SessionManager;
import com.anchorfree.sdk.SessionTracker;

import java.util.concurrent.Executor;

import app.async.ApiClient;
import backend.CarrierCache;
import app.async.ContinuationTask;
import backend.ReportTask;
import app.async.ResultCallable;
import codec.Response;
import decoding.Decoder;
import encoding.Encoder;
import loader.Loader;
import requests.CarrierRequest;
import app.request.RequestParams;
import source.Source;
import bolts.Task;
import tracking.EventTracker;

public final class DelegateAdapter implements EventSink.Listener, SessionTracker.Callback, Loader.Callback, Source.Handler {

    public final int type;
    public final Object owner;
    public final Object argument;

    @Override
    public Task load(int requestCode) {
        switch (type)
        {
        case 0:
        {
            LoginContext loginContext = (LoginContext) owner;
            RequestParams request = (RequestParams) argument;
            ApiClient async = (ApiClient) loginContext.async;
            // The request step runs only if the client's own task succeeds, and it runs on the
            // background executor.
            Task task = async.createTask();
            ContinuationTask continuation = new ContinuationTask(async, request);
            Executor executor = Task.BACKGROUND_EXECUTOR;
            return task.onSuccessTask(continuation, executor, null);
        }
        default:
        {
            LoginContext loginContext = (LoginContext) owner;
            CarrierRequest carrierRequest = (CarrierRequest) argument;
            ApiClient async = (ApiClient) loginContext.async;
            CarrierCache carrier = async.carrier;
            String prefix = carrierRequest.getPrefix();
            String suffix = carrierRequest.getSuffix();
            String key = carrierRequest.getKey();
            CarrierPreferences preferences = (CarrierPreferences) carrier;
            // The cache key is prefix, then suffix, then key; for example "a", "b", "c" gives
            // "abc". It is also stored on the carrier preferences as a side effect.
            String cacheKey = preferences.cacheKey = prefix.concat(suffix.concat(key));
            CarrierPreferences.LOG.log(null, "Will load for %s", cacheKey);
            // The request runs on the host's own executor; its report step runs on Task.BACKGROUND_EXECUTOR.
            return Task
                    .call(new ResultCallable(async, carrierRequest), async.executor)
                    .continueWith(new ReportTask(async, carrierRequest, 0), Task.BACKGROUND_EXECUTOR, null);
        }
        }
    }

    @Override
    public Response create(int unfilled, int previousUsed) {
        switch (type)
        {
        // Type 4 expects an encoder builder, and the default branch expects the decoder builder
        // from the type 5 constructor; both pass the stored max size through unchanged.
        case 4:
        {
            Encoder.Builder builder = (Encoder.Builder) owner;
            Integer maxSize = (Integer) argument;
            return builder.create(unfilled, previousUsed, maxSize);
        }
        default:
        {
            Decoder.Builder builder = (Decoder.Builder) owner;
            Integer maxSize = (Integer) argument;
            return builder.create(unfilled, previousUsed, maxSize);
        }
        }
    }

    @Override
    public void report(Bundle event) {
        SessionManager manager = (SessionManager) owner;
        String action = (String) argument;
        EventTracker.Delegate delegate;
        // The delegate is read under the manager's lock but called after it is released, so the
        // event is delivered without holding the lock.
        synchronized (manager) {
            delegate = manager.trackingDelegate;
        }
        // With no delegate the event is dropped after a log line.
        if (delegate != null) {
            SessionManager.LOG.log(null, "Has delegate. Insert");

            delegate.onEvent(action, event);
        } else {
            SessionManager.LOG.log(null, "No tracking delegate. Skip");
        }
    }

    /**
     * Type 5: decoder builder and max size used by create().
     */
    public DelegateAdapter(Decoder.Builder owner, Integer argument) {
        this.type = 5;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Type 3: the argument is the action name passed to the delegate with each event.
     */
    public DelegateAdapter(SessionManager owner, String argument) {
        this.type = 3;
        this.owner = owner;
        this.argument = argument;
    }

    public DelegateAdapter(LoginContext owner, RequestParams argument) {
        this.type = 0;
        this.owner = owner;
        this.argument = argument;
    }

    public DelegateAdapter(LoginContext owner, CarrierRequest argument) {
        this.type = 1;
        this.owner = owner;
        this.argument = argument;
    }

    public DelegateAdapter(SessionTracker owner, SessionListener argument) {
        this.type = 2;
        this.owner = owner;
        this.argument = argument;
    }

    public DelegateAdapter(Encoder.Builder owner, Integer argument) {
        this.type = 4;
        this.owner = owner;
        this.argument = argument;
    }
}
