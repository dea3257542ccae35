/* Stand-in for the VPN SDK's connection state (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package state;

import app.session.StartParams;
import bolts.CancellationTokenSource;
import tracking.ConnectionTracker;

public class ConnectionState {
    public CancellationTokenSource cancellation = new CancellationTokenSource();
    public StartParams startArgs;
    public ConnectionTracker tracker;
}
