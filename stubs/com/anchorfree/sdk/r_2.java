/* Stand-in for the VPN SDK's preference store (obfuscated form: b = edit, e = getString, a = getLong) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.content.SharedPreferences;

public class r_2 {
    public SharedPreferences prefs;

    public a_2 b() {
        return new s_2.b_2(prefs.edit());
    }

    public String e(String key, String def) {
        return prefs.getString(key, def);
    }

    public long a(String key, long def) {
        return prefs.getLong(key, def);
    }

    public interface a_2 {
    }
}
