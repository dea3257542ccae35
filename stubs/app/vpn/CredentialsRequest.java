/* Stand-in for the VPN SDK's credentials request of a session start (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import com.anchorfree.partner.api.ClientInfo;

public class CredentialsRequest extends TransportFactory {
    public ClientInfo clientInfo;
    public boolean forced;
    public boolean reconnect;

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isReconnect() {
        return reconnect;
    }
}
