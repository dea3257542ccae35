/* Stand-in for the VPN SDK's last start parameters (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.session;

import com.anchorfree.sdk.SessionConfig;

public class StartParams {
    public SessionConfig config;
    public String reason;
    public String location;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public SessionConfig config;
        public String reason;
        public String location;

        public StartParams build() {
            StartParams p = new StartParams();
            p.config = config;
            p.reason = reason;
            p.location = location;
            return p;
        }
    }
}
