/* Stand-in for the VPN SDK's config read job (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import java.util.concurrent.Callable;
import com.anchorfree.sdk.j0_2;
import config.ConfigHolder;

public class ConfigCallable implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public ConfigCallable(j0_2 config, int kind) {
        this.owner = config;
        this.kind = kind;
    }

    public ConfigCallable(ConfigHolder holder) {
        this.owner = holder;
        this.kind = 0;
    }

    @Override
    public Object call() {
        return null;
    }
}
