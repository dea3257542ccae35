/* Stand-in for the VPN SDK's token store (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.async.DelayedLaunch;
import app.async.TokenStore;

public class a_2 implements TokenStore, DelayedLaunch {
    public r_2 a;
    public String b;

    public String a() {
        return a == null ? null : a.e(b, null);
    }
}
