/* Stand-in for the VPN SDK's VPN state dispatcher (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package dispatch;

import app.vpn.callback.VpnStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateDispatcher {
    public final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
}
