/* Stand-in for the VPN SDK's session result (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.transport;

import com.anchorfree.sdk.z_2;

public class SessionResult {
    public final boolean reconnect;
    public final SessionData data;
    public final z_2 settings;

    public SessionResult(boolean reconnect, SessionData data, z_2 settings) {
        this.reconnect = reconnect;
        this.data = data;
        this.settings = settings;
    }
}
