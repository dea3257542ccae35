/*
 * Serializes a ConfigPatcher with config.e.toJson and stores it in the config's preferences under
 * a key prefix plus the given key, then calls config.d(). A type of 0 uses the config-patcher
 * prefix and any other value uses the middle-config-patcher one, so key "x" with type 1 lands
 * under sdk:config:extra:middle-config-patcher:x.
 */
package app.vpn;

import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;

import patch.ConfigPatcher;

import java.util.concurrent.Callable;

public final class ConfigPatchCallable implements Callable {

    // selects which preference key prefix is written
    public final int type;
    public final j0_2 config;
    public final String key;
    public final ConfigPatcher patcher;

    public ConfigPatchCallable(j0_2 config, String key, ConfigPatcher patcher, int type) {
        this.type = type;
        this.config = config;
        this.key = key;
        this.patcher = patcher;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0: {
                r_2.a_2 editor = config.d.b();
                String prefKey = "sdk:config:extra:config-patcher:" + key;
                String json = config.e.toJson(patcher);
                s_2.b_2 writer = (s_2.b_2) editor;
                writer.c(prefKey, json);
                // Both branches call the editor's a() after the write and before config.d().
                writer.a();
                config.d();
                return null;
            }
            default: {
                r_2.a_2 editor = config.d.b();
                String prefKey = "sdk:config:extra:middle-config-patcher:" + key;
                String json = config.e.toJson(patcher);
                s_2.b_2 writer = (s_2.b_2) editor;
                writer.c(prefKey, json);
                writer.a();
                config.d();
                return null;
            }
        }
    }
}
