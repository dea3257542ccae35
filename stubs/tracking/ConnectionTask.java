/* Stand-in for the VPN SDK's connection end report step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

import bolts.Continuation;
import bolts.Task;
import android.os.Bundle;
import app.reporting.ConnectionEndHandler;
import app.transport.SessionMetadata;
import attempts.ConnectionAttempt;

public class ConnectionTask implements Continuation {
    public final Object[] values;

    public ConnectionTask(ConnectionEndHandler handler, EndReport report, ConnectionAttempt attempt, SessionMetadata metadata, Bundle state, Task task, Exception error) {
        values = new Object[]{handler, report, attempt, metadata, state, task, error};
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
