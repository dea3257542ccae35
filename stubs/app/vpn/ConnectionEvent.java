/* Stand-in for the VPN SDK's connection tracking event (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import com.anchorfree.vpnsdk.vpnservice.j_2;
import remote.RemoteSettings;

import java.util.List;

public class ConnectionEvent {
    public final List list;
    public final RemoteSettings settings;
    public final ConnectionDetails details;
    public final NetworkMonitor.State network;
    public final j_2 state;

    public ConnectionEvent(List list, RemoteSettings settings, ConnectionDetails details, NetworkMonitor.State network, j_2 state) {
        this.list = list;
        this.settings = settings;
        this.details = details;
        this.network = network;
        this.state = state;
    }
}
