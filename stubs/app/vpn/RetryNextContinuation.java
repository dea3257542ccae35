/* Stand-in for the VPN SDK's retry step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.b0_2;

public class RetryNextContinuation implements Continuation {
    public final Object[] values;

    public RetryNextContinuation(b0_2 owner, String name, int attempt, int maxAttempts, Exception error, String first, String second, b0_2.c_2 call, b0_2.b_2 policy, Task task) {
        values = new Object[]{owner, name, attempt, maxAttempts, error, first, second, call, policy, task};
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
