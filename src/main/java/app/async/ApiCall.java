/*
 * Continues a bolts task chain with one of three actions chosen by kind: it sends the prior task's
 * access token to a remaining-traffic or remote-config endpoint, or it stores the token taken from
 * a TokenResponse and passes that response on. Every branch reads getResult() without checking for
 * a fault, so the prior task must have succeeded, and a null result ends the step with a
 * NullPointerException.
 */
package app.async;

import android.text.TextUtils;

import endpoints.EndpointProvider;

import java.util.HashMap;
import java.util.Objects;

import app.vpn.response.RemainingTraffic;
import model.TokenResponse;

// kind 0: remaining traffic, 1: store the received access token, otherwise: remote config.
public final class ApiCall implements bolts.Continuation {

    /**
     * Fixed at construction; any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final ApiClient api;

    public ApiCall(ApiClient apiClient, int kind) {
        this.kind = kind;
        this.api = apiClient;
    }

    @Override
    public final Object then(bolts.Task task) {
        // Each kind reads the previous task's result through task.getResult() and assumes its type. Kinds
        // 0 and 2+ expect an access token String, and kind 1 expects a TokenResponse.
        switch (kind) {
            case 0: {
                Objects.requireNonNull(api);
                HashMap params = new HashMap();
                Object result = task.getResult();
                Objects.requireNonNull(result, (String) null);
                params.put("access_token", (String) result);
                // access_token is the only query parameter, and the value of api.get is returned
                // as this step's result.
                return api.get("/user/remainingTraffic", params, RemainingTraffic.class);
            }
            case 1: {
                TokenStore tokenStore = api.tokenStore;
                TokenResponse response = (TokenResponse) task.getResult();
                Objects.requireNonNull(response, (String) null);
                String token = response.getAccessToken();
                com.anchorfree.sdk.a_2 store = (com.anchorfree.sdk.a_2) tokenStore;
                com.anchorfree.sdk.r_2.a_2 editor = store.a.b();
                String suffix = store.b;
                // A non-empty suffix is appended after a dot, so suffix "p1" gives the base key
                // followed by ".p1"; a null or empty suffix uses the base key alone.
                String key = !TextUtils.isEmpty(suffix)
                        ? String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", suffix)
                        : "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
                com.anchorfree.sdk.s_2.b_2 writer = (com.anchorfree.sdk.s_2.b_2) editor;
                writer.c(key, token);
                writer.a();
                ((com.anchorfree.sdk.j_2) api.tokenListener).d();
                // Returns the same TokenResponse so that later steps in the chain still receive
                // it.
                return (TokenResponse) task.getResult();
            }
            default: {
                Objects.requireNonNull(api);
                HashMap<String, String> params = new HashMap<>();
                String token = (String) task.getResult();
                Objects.requireNonNull(token, (String) null);
                params.put("access_token", token);
                params.put("carrier_id", api.clientInfo.getCarrierId());
                params.put("device_type", "android");
                // The returned task completes only when TaskCallback settles this source after the
                // network call, and the callback gets the same url and provider that the request
                // used.
                bolts.TaskCompletionSource source = new bolts.TaskCompletionSource<>();
                String url = ((EndpointProvider) api.urlProvider).getUrl();
                api.network.get(url, "/user/remoteConfig", params, new ApiClient.TaskCallback<>(api.urlProvider, url, source, null));
                return source.getTask();
            }
        }
    }
}
