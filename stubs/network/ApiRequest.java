/* Stand-in for the networking library the Chingari screen calls (not served by any registry): a plain OkHttp GET of a JSON object. */
package network;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An asynchronous GET of a JSON object: the reply (or the error, for a failed call, a non-2xx
 * status or a body that is not a JSON object) is handed to the listener on the main thread.
 */
public class ApiRequest {
    static final OkHttpClient client = new OkHttpClient();
    public final String url;
    public final RequestPriority priority;

    public ApiRequest(Builder builder) {
        this.url = builder.url;
        this.priority = builder.priority;
    }

    public void execute(final z3.c_2 listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    JSONObject json = new JSONObject(response.body().string());
                    main.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    public static class Builder {
        public final String url;
        public RequestPriority priority = RequestPriority.MEDIUM;

        public Builder(String url) {
            this.url = url;
        }
    }
}
