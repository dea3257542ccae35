/* Stand-in for the VPN SDK's callback holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package common;

import app.vpn.callback.VpnCallback;

public class CallbackHolder {
    public final VpnCallback callback;

    public CallbackHolder(VpnCallback callback) {
        this.callback = callback;
    }
}
