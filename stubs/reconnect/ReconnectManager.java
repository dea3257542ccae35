/* Stand-in for the VPN SDK's reconnect manager (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package reconnect;

import com.anchorfree.sdk.SessionConfig;

public class ReconnectManager {
    public void a(SessionConfig config, ReconnectMode mode) {
    }
}
