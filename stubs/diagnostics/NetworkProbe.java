/* Stand-in for the VPN SDK's network probe (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package diagnostics;

import app.logging.Logger;
import bolts.Task;

import java.util.ArrayList;

public class NetworkProbe {
    public Logger logger = new Logger("NetworkProbe");

    public Task testNetwork() {
        return Task.forResult(new ArrayList<>());
    }
}
