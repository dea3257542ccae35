/* Stand-in for the VPN SDK's stored credentials (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.config.ConfigRequest;
import app.logging.Logger;
import app.vpn.CredentialsStore;

public class j_2 extends CredentialsStore {
    public static final Logger e = new Logger("CredentialsStore");
    public r_2 a;

    public String a(String key) {
        return key;
    }

    public boolean b() {
        return false;
    }

    public ConfigRequest c() {
        return null;
    }

    public void d() {
    }
}
