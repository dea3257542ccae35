/* Stand-in for the VPN SDK's credentials source factory (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package setup;

import android.content.Context;
import app.logging.Logger;

public class TransportFactory {
    public static final Logger LOG = new Logger("TransportFactory");
    public Context context;
}
