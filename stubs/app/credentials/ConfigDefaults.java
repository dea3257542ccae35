/* Stand-in for the VPN SDK's default session config (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.credentials;

import com.anchorfree.sdk.SessionConfig;

public class ConfigDefaults {
    public static SessionConfig create() {
        return SessionConfig.empty();
    }
}
