/*
 * Stand-in for the VPN SDK's VPN control: start asks the partner backend for the session's
 * credentials (server IP, country) and goes CONNECTING_CREDENTIALS, CONNECTING_VPN, CONNECTED;
 * stop goes DISCONNECTING, IDLE. No tunnel is opened.
 */
package com.anchorfree.sdk;

import app.vpn.VpnCore;
import app.vpn.callback.VpnCallback;
import app.vpn.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.j_2;

public class f_2 implements VpnCore {
    final Backend backend;

    f_2(Backend backend) {
        this.backend = backend;
    }

    /** start(sessionConfig, callback). */
    public void a(SessionConfig config, VpnCallback callback) {
        f0_2.setState(j_2.CONNECTING_CREDENTIALS, null);
        f0_2.IO.execute(() -> {
            try {
                i2.c_2 credentials = backend.fetch("user/provide", i2.c_2.class,
                        "country", config.country, "type", config.transport);
                f0_2.post(() -> {
                    f0_2.setState(j_2.CONNECTING_VPN, null);
                    f0_2.setState(j_2.CONNECTED, new c0_2(config, credentials));
                    callback.onSuccess();
                });
            } catch (VpnException e) {
                f0_2.post(() -> {
                    f0_2.setState(j_2.IDLE, null);
                    callback.onFailure(e);
                });
            }
        });
    }

    /** stop(reason, callback). */
    public void b(String reason, VpnCallback callback) {
        f0_2.setState(j_2.DISCONNECTING, null);
        f0_2.post(() -> {
            f0_2.setState(j_2.IDLE, null);
            callback.onSuccess();
        });
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    public static final app.logging.Logger g = new app.logging.Logger("VpnControl");
    public com.anchorfree.partner.api.ClientInfo a;
    public z_2 b;
    public b_2 c;
    public d0_2 d;
    public java.util.concurrent.Executor e;
    public j0_2 f;
}
