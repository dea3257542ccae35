/* Stand-in for the VPN SDK's completion callback (CompletableCallback; also named d3.b_2,
 * callbacks.VpnCallback and vpncallback.VpnCallback, whose INSTANCE is the no-op one). */
package app.vpn.callback;

import app.vpn.exception.VpnException;

public interface VpnCallback {
    VpnCallback INSTANCE = new VpnCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(VpnException e) {
        }
    };

    void onSuccess();

    void onFailure(VpnException e);
}
