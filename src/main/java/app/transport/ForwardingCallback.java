/*
 * Passes each success or failure, unchanged, to the VpnCallback supplied at construction.
 */
package app.transport;

import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;

public class ForwardingCallback implements VpnCallback {
    /**
     * Receives every call, so it must be non-null or either method throws.
     */
    public final VpnCallback delegate;

    public ForwardingCallback(com.anchorfree.vpnsdk.vpnservice.VpnServiceController vpnServiceController, VpnCallback vpnCallback) {
        this.delegate = vpnCallback;
    }

    @Override
    public void onFailure(VpnException vpnException) {
        this.delegate.onFailure(vpnException);
    }

    @Override
    public void onSuccess() {
        this.delegate.onSuccess();
    }
}
