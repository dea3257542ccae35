/* Stand-in for the VPN SDK's connection end handler (also named tracking.ConnectionEndHandler) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.reporting;

import app.logging.Logger;
import bolts.Task;
import com.anchorfree.sdk.SessionConfig;
import diagnostics.NetworkProbe;
import tracking.ConnectionReport;
import tracking.ConnectionTracker;

import java.util.ArrayList;

public class ConnectionEndHandler extends ConnectionTracker {
    public Logger logger = new Logger("ConnectionEndHandler");
    public DetailsProvider detailsProvider = new DetailsProvider();
    public SessionConfig config;
    public NetworkProbe networkProbe = new NetworkProbe();
    public Reporter reporter = new Reporter();
    public Stats stats = new Stats();

    public static class DetailsProvider {
        public Task loadDetails() {
            return Task.forResult(new ArrayList<>());
        }
    }

    public static class Reporter {
        public void report(ConnectionReport report) {
        }
    }

    public static class Stats {
        public int getRetryCount() {
            return 0;
        }

        public String getConnectionState() {
            return "";
        }
    }
}
