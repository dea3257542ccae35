/* Stand-in for the VPN SDK's VPN call dispatcher (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package dispatch;

import callbacks.VpnCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnCallbackDispatcher {
    public final List<VpnCallback> callbacks = new CopyOnWriteArrayList<>();
}
