/* Stand-in for the VPN SDK's preference store on SharedPreferences (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.content.SharedPreferences;

public class SharedPreferenceHost extends PreferenceHost {
    public SharedPreferenceHost(SharedPreferences prefs) {
        super(prefs);
    }

    public interface Editor extends PreferenceHost.Editor {
    }

    public static class SharedEditor implements Editor {
        public final SharedPreferences.Editor editor;

        public SharedEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public SharedEditor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
