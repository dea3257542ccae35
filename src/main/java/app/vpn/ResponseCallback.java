/*
 * Completes a Bolts TaskCompletionSource from an OkHttp call. Transport failures pass on their
 * IOException, non-2xx responses become a NetworkIOException, and 2xx responses are handed on as
 * the result, which the consumer must close.
 */
package app.vpn;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import bolts.Task;
import bolts.TaskCompletionSource;

public class ResponseCallback implements Callback {
    public final TaskCompletionSource completion;

    public ResponseCallback(FileDownloaderClient client, TaskCompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        completion.setError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            completion.trySetResult(response);
        } else {
            completion.setError(new NetworkIOException());
        }
    }
}
