/* Stand-in for the VPN SDK's partner API client (also named backend.AsyncHost) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

import app.api.error.ApiException;
import app.http.Request2;
import app.vpn.CredentialsStore;
import backend.CarrierCache;
import bolts.Task;
import bolts.TaskCompletionSource;
import callbacks.ResultCallback;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import network.HttpRequester;
import transport.ClientFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ApiClient {
    public ClientInfo clientInfo;
    public TokenStore tokenStore;
    public Object tokenListener;
    public Object urlProvider;
    public Object identity;
    public HttpRequester network = new HttpRequester();
    public HttpRequester requester = new HttpRequester();
    public ClientFactory parser;
    public PartnerCelpher celpher;
    public String appName = "";
    public String appVersion = "";
    public String sdkVersion = "";
    public CredentialsStore credentialsStore;
    public Map<String, Object> carrierConfigs = new HashMap<>();
    public CarrierCache carrier;
    public Executor executor = Executors.newSingleThreadExecutor();

    public Task createTask() {
        return Task.forResult(null);
    }

    /** GET of a backend path; the stand-in sends nothing and fails. */
    public <T> Task<T> get(String path, Map<String, String> params, Class<T> type) {
        return Task.forError(new UnsupportedOperationException(path));
    }

    /** Completes a task with a backend answer. */
    public static class TaskCallback<T> implements ResultCallback<T> {
        public final TaskCompletionSource<T> source;

        public TaskCallback(Object urlProvider, String url, TaskCompletionSource<T> source, Object extra) {
            this.source = source;
        }

        @Override
        public void onResponse(Request2 request, T response) {
            source.trySetResult(response);
        }

        @Override
        public void onError(ApiException e) {
            source.trySetError(e);
        }
    }

    /** Completes the login task with the backend answer. */
    public static class LoginCallback<T> extends TaskCallback<T> {
        public LoginCallback(Object identity, String url, TaskCompletionSource<T> source, Object extra) {
            super(identity, url, source, extra);
        }
    }
}
