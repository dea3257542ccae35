/*
 * Wraps one of two preference jobs in a Callable, picked by the constructor used. The loader form
 * returns the config held by the loader's repository only while its stored fetch time is younger
 * than the given period, and null otherwise. The j0_2 form writes a connect timestamp and returns
 * null.
 */
package app.vpn;

import responses.ApiResponse;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.s_2;
import com.anchorfree.sdk.v_2;

import java.util.concurrent.Callable;

public final class CachedConfigCallable implements Callable {

    // selects which body call() runs
    public final int type;
    /**
     * call() reads target and value as the loader and cache period for type 0, or as the config
     * and timestamp for type 1.
     */
    public final Object target;
    public final long value;

    public CachedConfigCallable(RemoteConfigLoader loader, long cachePeriod) {
        type = 0;
        this.target = loader;
        this.value = cachePeriod;
    }

    public CachedConfigCallable(j0_2 config, long timestampMillis) {
        type = 1;
        this.target = config;
        this.value = timestampMillis;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0: {
                RemoteConfigLoader loader = (RemoteConfigLoader) target;
                long cachePeriod = value;
                ApiResponse config = loader.d.b();
                RemoteConfigRepository repository = loader.d;
                v_2 storage = repository.c;
                long cached = storage.a.a(storage.a(repository.b, "pref:config:remote:time:"), 0L);
                // A missing stored time reads as 0, so the age equals the clock and the check
                // fails. With a period of 60000, a non-null config stored 20000 ms ago is
                // returned, and one stored 90000 ms ago gives null.
                if (config != null && Math.abs(System.currentTimeMillis() - cached) < cachePeriod) {
                    RemoteConfigLoader.g.log(null, "loadConfig carrier: %s got from cache: %s", loader.c, config.toString());
                    return config;
                } else {
                    return null;
                }
            }
            default: {
                j0_2 config = (j0_2) target;
                s_2.b_2 prefs = (s_2.b_2) config.d.b();
                prefs.b.put("sdk:config:manual:connected-ts", value);
                prefs.a();
                return null;
            }
        }
    }
}
