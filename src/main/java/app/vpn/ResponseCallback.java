package app.vpn;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import bolts.Task;
import bolts.TaskCompletionSource;

public class ResponseCallback implements Callback {
    public final TaskCompletionSource callback;

    public ResponseCallback(FileDownloaderClient client, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures pass the original IOException through unchanged.
        callback.setError(e);
    }

    /**
     * Only a successful status resolves the task with the response; any other status fails it with
     * NetworkIOException, so callers never see error responses.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            callback.trySetResult(response);
        } else {
            callback.setError(new NetworkIOException());
        }
    }
}
