/* Stand-in for the VPN SDK's session tracking job (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import java.util.concurrent.Callable;
import app.config.ConfigRequest;
import app.transport.SessionMetadata;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionTracker;

public class BackgroundTask implements Callable<Object> {
    public final Object[] values;

    public BackgroundTask(SessionTracker tracker, SessionMetadata metadata, String country, ConfigRequest request, ClientInfo clientInfo) {
        values = new Object[]{tracker, metadata, country, request, clientInfo};
    }

    @Override
    public Object call() {
        return null;
    }
}
