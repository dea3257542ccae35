/* Stand-in for the VPN SDK's login request step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package async;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import app.async.ApiClient;
import com.anchorfree.sdk.AuthMethod;

public class RequestContinuation implements Continuation {
    public final ApiClient client;
    public final AuthMethod method;
    public final Bundle extras;

    public RequestContinuation(ApiClient client, AuthMethod method, Bundle extras) {
        this.client = client;
        this.method = method;
        this.extras = extras;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
