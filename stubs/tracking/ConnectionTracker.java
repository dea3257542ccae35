/* Stand-in for the VPN SDK's connection tracker (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

import android.os.Bundle;
import bolts.CancellationToken;
import bolts.Task;
import events.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ConnectionTracker {
    public Executor executor = Runnable::run;

    public List<Event> collectEvents(Task task) {
        return new ArrayList<>();
    }

    public Task trackConnectionStart(String extra, String reason, CancellationToken token, Bundle tracking, Exception error) {
        return Task.forResult(null);
    }
}
