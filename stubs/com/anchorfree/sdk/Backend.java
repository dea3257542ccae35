/*
 * Stand-in for the VPN SDK's partner backend client: every call is an HTTP POST to the ClientInfo
 * base URL with the carrier id (and, once logged in, the access token). An answer whose "result" is
 * not "OK" fails with PartnerApiException(result); no answer fails with NetworkException. Callbacks
 * run on the main looper.
 */
package com.anchorfree.sdk;

import app.vpn.callback.ResultCallback;
import app.vpn.exception.NetworkException;
import app.vpn.exception.VpnException;
import app.vpn.response.CountriesResponse;
import app.vpn.response.RemainingTraffic;
import app.vpn.response.SessionToken;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Backend {
    final ClientInfo clientInfo;
    volatile String token;

    Backend(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /** remainingTraffic(callback). */
    public void c(ResultCallback<RemainingTraffic> callback) {
        call("user/remainingTraffic", RemainingTraffic.class, callback);
    }

    /** isLoggedIn(callback). */
    public void e(ResultCallback<Boolean> callback) {
        boolean in = token != null;
        f0_2.post(() -> callback.onSuccess(in));
    }

    /** login(authMethod, callback). */
    public void f(AuthMethod method, ResultCallback<SessionToken> callback) {
        call("user/login", SessionToken.class, new ResultCallback<SessionToken>() {
            @Override
            public void onSuccess(SessionToken result) {
                token = result.accessToken;
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(VpnException e) {
                callback.onFailure(e);
            }
        }, "auth_method", method.type);
    }

    /** countries(callback). */
    public void g(ResultCallback<CountriesResponse> callback) {
        call("user/countries", CountriesResponse.class, callback);
    }

    <T> void call(String path, Class<T> type, ResultCallback<T> callback, String... params) {
        f0_2.IO.execute(() -> {
            try {
                T result = fetch(path, type, params);
                f0_2.post(() -> callback.onSuccess(result));
            } catch (VpnException e) {
                f0_2.post(() -> callback.onFailure(e));
            }
        });
    }

    /** Posts the carrier id, the token and the given name/value pairs; runs off the main thread. */
    <T> T fetch(String path, Class<T> type, String... params) throws VpnException {
        StringBuilder form = new StringBuilder("carrier_id=").append(enc(clientInfo.getCarrierId()));
        if (token != null) form.append("&access_token=").append(enc(token));
        for (int i = 0; i + 1 < params.length; i += 2) form.append('&').append(params[i]).append('=').append(enc(params[i + 1]));
        String body;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(clientInfo.getBaseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new NetworkException("partner backend unreachable", e);
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new PartnerApiException("INTERNAL_SERVER_ERROR");
        }
        String result = json.has("result") ? json.get("result").getAsString() : "";
        if (!result.equals("OK")) throw new PartnerApiException(result);
        return new Gson().fromJson(json, type);
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
