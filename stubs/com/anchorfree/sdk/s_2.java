/* Stand-in for the VPN SDK's preference store on SharedPreferences (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class s_2 extends r_2 {
    /** Editor: c(key, value) puts, b holds longs, c holds keys to remove, a() applies. */
    public static class b_2 implements r_2.a_2 {
        public final SharedPreferences.Editor editor;
        public final Map<String, Long> b = new HashMap<>();
        public final Set<String> c = new HashSet<>();

        public b_2(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public b_2 c(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void a() {
            for (Map.Entry<String, Long> e : b.entrySet()) editor.putLong(e.getKey(), e.getValue());
            for (String key : c) editor.remove(key);
            editor.apply();
        }
    }
}
