/* Stand-in for the VPN SDK's transport cache (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package transport;

import app.logging.Logger;
import app.storage.ConfigStorage;
import com.anchorfree.sdk.j0_2;
import setup.TransportFactory;

import java.util.HashMap;
import java.util.Map;

public class TransportManager {
    public static final Logger LOG = new Logger("TransportManager");
    public final Map<String, Object> cache = new HashMap<>();
    public j0_2 clientConfig;
    public TransportFactory factory = new TransportFactory();
    public ConfigStorage storage;
}
