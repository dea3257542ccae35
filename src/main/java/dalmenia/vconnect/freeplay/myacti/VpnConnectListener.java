package dalmenia.vconnect.freeplay.myacti;

import android.os.Handler;
import android.view.View;

import app.activities.BaseVpnActivity;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;

import d3.a_2;
import d3.b_2;

import f3.m_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import app.vpn.t2_2;

/**
 * Starts a VPN session once the preceding step reports its result; only a true result builds and
 * starts a session, and a failure only clears the busy flag.
 */
public class VpnConnectListener implements a_2<Boolean> {
    public final VpnConnectActivity.CountrySelector parent;

    public VpnConnectListener(VpnConnectActivity.CountrySelector outerParent) {
        this.parent = outerParent;
    }

    @Override
    public void a(m_2 value) {
        // Clearing busy here lets the activity accept a new connect request after the earlier step
        // fails.
        this.parent.activity.busy = false;
    }

    @Override
    public void b(final Boolean flag) {
        // A false result does nothing, so busy stays set on that path.
        if (flag.booleanValue()) {
            // These three names replace whatever transport list the builder started with, because
            // it is cleared first.
            ArrayList list_of_transports = new ArrayList();
            list_of_transports.add("hydra");
            list_of_transports.add("openvpn_tcp");
            list_of_transports.add("openvpn_udp");
            Objects.requireNonNull(this.parent.activity);
            LinkedList<String> excluded = new LinkedList<>();
            // Entries of the bypass rule built below; the leading asterisk is kept as written for
            // the SDK to match on.
            excluded.add("*facebook.com");
            excluded.add("*wtfismyip.com");
            t2_2 sdk = f0_2.c().a();
            SessionConfig.b_2 builder = new SessionConfig.b_2();
            builder.d = "m_ui";
            builder.o.clear();
            builder.o.addAll(list_of_transports);
            builder.b(this.parent.activity.selectedCountry);
            // The value set here is also the first entry of the transport list above, so the two
            // stay consistent.
            builder.i = "hydra";
            u2.a_2.c_2 rules = u2.a_2.c_2.a();
            u2.a_2.d_2 rule = new u2.a_2.d_2("bypass", rules.a, excluded);
            builder.b.add(rule);
            SessionConfig config = builder.a();
            b_2 callback = new b_2() {
                @Override
                public void a(m_2 value) {
                    BaseVpnActivity vpnActivity;
                    vpnActivity = VpnConnectListener.this.parent.activity;
                    // Both flags are cleared before the UI refresh so the updated connection state
                    // no longer shows an attempt in progress.
                    vpnActivity.busy = false;
                    vpnActivity.connecting = false;
                    Objects.requireNonNull(vpnActivity);
                    VpnConnectListener.this.parent.activity.updateConnectionState();
                    VpnConnectListener.this.parent.activity.showError(value);
                }

                @Override
                public void b() {
                    BaseVpnActivity vpnActivity;
                    Objects.requireNonNull(VpnConnectListener.this.parent.activity);
                    VpnConnectListener.this.parent.activity.startRefresh();
                    vpnActivity = VpnConnectListener.this.parent.activity;
                    vpnActivity.busy = false;
                    vpnActivity.connecting = false;
                    // Only connect ad type "4" shows this view; any other value leaves it
                    // unchanged.
                    if (vpnActivity.settings.getConnectAdType().equalsIgnoreCase("4")) {
                        VpnConnectListener.this.parent.activity.dvideoImageView.setVisibility(View.VISIBLE);
                    }
                    // The pending "conn" action runs after a 500 ms delay on the main-thread
                    // handler rather than straight inside the callback.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            VpnConnectActivity connectActivity;
                            connectActivity = VpnConnectListener.this.parent.activity;
                            connectActivity.pendingAction = "conn";
                            VpnConnectActivity.handlePendingAction(connectActivity);
                        }
                    }, 500L);
                }
            };
            ((com.anchorfree.sdk.f_2) sdk).a(config, callback);
            return;
        }
    }
}
