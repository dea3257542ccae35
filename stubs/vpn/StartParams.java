/* Stand-in for the VPN SDK's start parameters as stored in the credentials extras (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpn;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

public class StartParams {
    public ClientInfo client;
    public SessionConfig session;

    public ClientInfo getClient() {
        return client;
    }

    public SessionConfig getSession() {
        return session;
    }
}
