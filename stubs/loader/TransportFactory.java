/* Stand-in for the VPN SDK's transport factory, loaded by class name (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package loader;

import android.content.Context;
import app.transport.BaseTransport;
import app.transport.SessionData;
import environment.Environment;

public interface TransportFactory {
    BaseTransport create(Context context, Environment environment, SessionData callbacks, SessionData statsCallbacks);
}
