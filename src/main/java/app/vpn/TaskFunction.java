/*
 * Reusable Bolts continuations that each perform one step on a previous task's result and are
 * reached through static constants instead of new instances. Depending on type, a step unwraps a
 * credentials result, drops the result, or folds a list of booleans. Other types turn a builder
 * into a SessionInfo, or read state or connection status from a service binder.
 */
package app.vpn;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceBinder;

import java.util.List;
import java.util.Objects;

import bolts.Continuation;
import bolts.Task;

/**
 * Shared stateless task steps, one per constant; type chooses the step, and the constants match in order
 * types 0 to 5.
 */
public final class TaskFunction implements Continuation {

    public static final TaskFunction EXTRACT_RESULT = new TaskFunction(0);
    public static final TaskFunction DISCARD_RESULT = new TaskFunction(1);
    public static final TaskFunction ALL_PASSED = new TaskFunction(2);
    public static final TaskFunction BUILD_SESSION_INFO = new TaskFunction(3);
    public static final TaskFunction READ_STATE = new TaskFunction(4);
    public static final TaskFunction READ_CONNECTION_STATUS = new TaskFunction(5);

    public final int type;

    @Override
    public Object then(Task task) {
        switch (type)
        {
        case 0:
        {
            return HydraCredentialsSource.extractResult(task);
        }
        case 1:
        {
            // Returns null so the next step sees an empty result whatever came before.
            return null;
        }
        case 2:
        {
            // A null list, an empty list or null entries all count as passed; only an explicit
            // false fails. For example, [true, null, false] gives false, stopping at index 2.
            List<Boolean> results = (List<Boolean>) task.getResult();
            boolean allPassed = true;
            for (int index = 0; results != null && index < results.size(); index++) {
                Boolean result = results.get(index);
                if (result != null && !result) {
                    allPassed = false;
                    break;
                }
            }
            return allPassed;
        }
        case 3:
        {
            SessionInfo.Builder builder = (SessionInfo.Builder) task.getResult();
            // The previous step must have produced a builder, such as the one ClientConfigLoader
            // returns.
            Objects.requireNonNull(builder);
            return new SessionInfo(builder);
        }
        case 4:
        {
            Object result = task.getResult();
            // A null binder fails here with this message instead of a bare NullPointerException on
            // getState.
            Objects.requireNonNull(result, "task must have not null result");
            return ((VpnServiceBinder) result).getState();
        }
        default:
        {
            // Type 5, and any type not matched above, reads connection status from the binder.
            Object result = task.getResult();
            Objects.requireNonNull(result, "task must have not null result");
            return ((VpnServiceBinder) result).getConnectionStatus();
        }
        }
    }

    public TaskFunction(int type) {
        this.type = type;
    }
}
