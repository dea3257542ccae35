/* Stand-in for the VPN SDK's login response step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package async;

import bolts.Continuation;
import bolts.Task;
import app.async.ApiClient;

public class ResponseContinuation implements Continuation {
    public final ApiClient client;
    public final int kind;

    public ResponseContinuation(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
