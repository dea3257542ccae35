/* Stand-in for the VPN SDK's preference store (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.content.SharedPreferences;

public class PreferenceHost {
    public final SharedPreferences prefs;

    public PreferenceHost(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Editor edit() {
        return new SharedPreferenceHost.SharedEditor(prefs.edit());
    }

    public interface Editor {
        Editor putString(String key, String value);

        void apply();
    }
}
