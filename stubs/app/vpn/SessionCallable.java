/* Stand-in for the VPN SDK's session config read job (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import java.util.concurrent.Callable;
import com.anchorfree.sdk.ClientConfigHolder;

public class SessionCallable implements Callable<Object> {
    public final ClientConfigHolder holder;
    public final int kind;

    public SessionCallable(ClientConfigHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
