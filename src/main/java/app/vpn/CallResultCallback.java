/*
 * Adapts an OkHttp callback to a Bolts task: each outcome of the call completes the given
 * TaskCompletionSource with a CallResult. A network failure is logged and reduced to an error
 * code. A received response gives a null code when its status is successful, and "code:" plus the
 * status otherwise.
 */
package app.vpn;

import bolts.Task;
import bolts.TaskCompletionSource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CallResultCallback implements Callback {
    public final TaskCompletionSource completion;

    public CallResultCallback(AppLogger logger, TaskCompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLogger.LOGGER.error(null, "Request failed", e);
        // The two branches pin subclasses to their base name; for example, a subclass of
        // UnknownHostException reports "UnknownHostException" rather than its own class name.
        String errorCode = e.getClass().getSimpleName();
        if (e instanceof UnknownHostException) {
            errorCode = "UnknownHostException";
        } else if (e instanceof SocketTimeoutException) {
            errorCode = "SocketTimeoutException";
        }
        // trySetResult returns false instead of throwing if the task was already completed.
        completion.trySetResult(new CallResult(errorCode));
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.LOGGER.info(null, "Request success");

        String errorCode = null;
        if (!response.isSuccessful()) {
            // For example, a 404 response gives "code:404".
            errorCode = "code:" + response.code();
        }
        // The response is closed before the task completes, so its body is released whatever the
        // status.
        response.close();
        completion.trySetResult(new CallResult(errorCode));
    }
}
