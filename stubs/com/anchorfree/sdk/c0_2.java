/* Stand-in for the VPN SDK's session info of the running connection. */
package com.anchorfree.sdk;

public class c0_2 {
    public final SessionConfig config;
    /** The session credentials (country, servers). */
    public final i2.c_2 d;

    c0_2(SessionConfig config, i2.c_2 credentials) {
        this.config = config;
        this.d = credentials;
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    public app.transport.SessionMetadata g;
    public com.anchorfree.partner.api.ClientInfo h;

    /** Builder of the session info. */
    public static class a_2 {
    }
}
