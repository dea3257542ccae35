/* Stand-in for the VPN SDK's session start request as stored in the credentials extras (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import com.anchorfree.sdk.SessionConfig;

public class TransportFactory {
    public SessionConfig sessionConfig;

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }
}
