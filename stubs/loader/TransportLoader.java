/* Stand-in for the VPN SDK's transport loader (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package loader;

import android.content.Context;
import app.logging.Logger;

public class TransportLoader {
    public static final Logger LOGGER = new Logger("TransportLoader");
    public Context context;
}
