/* Stand-in for the VPN SDK's remote config loader (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import bolts.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteConfigLoader {
    public static final Logger g = new Logger("RemoteConfigLoader");
    public static final List<a_2> h = new ArrayList<>();
    public String c;
    public RemoteConfigRepository d;

    public Task a(long cachePeriod) {
        return Task.forResult(null);
    }

    public interface a_2 {
        void a();
    }

    public static class FilesObject {
        public final Map<String, String> files = new HashMap<>();

        public String getValueForKey(String key) {
            return files.get(key);
        }
    }
}
