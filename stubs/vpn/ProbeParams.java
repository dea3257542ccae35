/* Stand-in for the VPN SDK's probe parameters (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpn;

import java.util.Map;

public class ProbeParams {
    public final String country;
    public final String transport;
    public final String key;
    public final String carrierId;
    public final Map<String, String> extras;

    public ProbeParams(String country, String transport, String key, String carrierId, Map<String, String> extras) {
        this.country = country;
        this.transport = transport;
        this.key = key;
        this.carrierId = carrierId;
        this.extras = extras;
    }
}
