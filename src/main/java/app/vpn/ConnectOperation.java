/*
 * Builds a chained connect request for one retry step. A StateCallable runs first on the Bolts
 * background executor, then RequestContinuation with the auth method and bundle on the API
 * client's executor, then ResponseContinuation on that same executor. onSuccessTask and onSuccess
 * skip later steps when an earlier one fails or is cancelled, so the returned Task carries the
 * first failure.
 */
package app.vpn;

import android.os.Bundle;

import com.anchorfree.sdk.AuthMethod;

import app.async.ApiClient;
import async.RequestContinuation;
import async.ResponseContinuation;
import app.async.StateCallable;

import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.r_2;

import com.google.gson.Gson;

import bolts.Task;

import transport.TransportSource;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConnectOperation implements b0_2.c_2 {

    public final Object owner;
    public final Object extras;
    public final Object state;

    public ConnectOperation(TransportSource owner, Gson extras, r_2 state) {
        this.owner = owner;
        this.extras = extras;
        this.state = state;
    }

    public ConnectOperation(e_2 owner, AuthMethod extras, Bundle state) {
        this.owner = owner;
        this.extras = extras;
        this.state = state;
    }

    /**
     * Casts its fields to e_2, AuthMethod and Bundle, so it expects an instance built with the
     * second constructor; a null login.f throws before any task is created.
     */
    @Override
    public Task b(int numberRepeat) {
        e_2 login = (e_2) owner;
        AuthMethod extrasValue = (AuthMethod) extras;
        Bundle bundle = (Bundle) state;
        ApiClient apiClient = (ApiClient) login.f;
        Objects.requireNonNull(apiClient);
        Task stateTask = Task.call(new StateCallable(apiClient));
        RequestContinuation request = new RequestContinuation(apiClient, extrasValue, bundle);
        Executor executor = apiClient.executor;
        Task requestTask = stateTask.onSuccessTask(request, executor, null);
        ResponseContinuation response = new ResponseContinuation(apiClient, 1);
        Executor responseExecutor = apiClient.executor;
        return requestTask.onSuccess(response, responseExecutor, null);
    }
}
