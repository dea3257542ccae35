/*
 * Pairs a proxy service instance with a VpnCallback: the callback goes to the CallbackHolder
 * superclass, and the service is kept in a final field.
 */
package vpn;

import app.vpn.callback.VpnCallback;

import com.anchorfree.vpnsdk.transporthydra.proxyservice.HydraProxyService;

import common.CallbackHolder;

public class ProxyServiceHolder extends CallbackHolder {

    public final HydraProxyService service;

    public ProxyServiceHolder(HydraProxyService service, VpnCallback vpnCallback) {
        super(vpnCallback);
        this.service = service;
    }
}
