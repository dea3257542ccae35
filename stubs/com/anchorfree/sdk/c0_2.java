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
}
