/* Stand-in for the VPN SDK's event report job (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import java.util.concurrent.Callable;
import events.Event;
import tracking.ConnectionTracker;
import tracking.TrackingResult;

import java.util.List;

public class EventReportCall implements Callable<Object> {
    public final ConnectionTracker tracker;
    public final TrackingResult result;
    public final Exception error;
    public final List<Event> events;

    public EventReportCall(ConnectionTracker tracker, TrackingResult result, Exception error, List<Event> events) {
        this.tracker = tracker;
        this.result = result;
        this.error = error;
        this.events = events;
    }

    @Override
    public Object call() {
        return null;
    }
}
