/*
 * Builds a session config when the earlier step reports true. The config offers three transports
 * in a fixed order, sets "hydra" as i, takes the selected country through b(), and adds a rule
 * named "bypass" for two host patterns. It then starts the session through the core. Both outcomes
 * of the start clear the busy and connecting flags. A success also starts a refresh and, after 500
 * ms, records "conn" as the pending action and shows the ad dialog. A failure updates the
 * connection state and shows the error.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.os.Handler;
import android.view.View;

import app.activities.BaseVpnActivity;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;

import app.vpn.callback.ResultCallback;
import app.vpn.callback.VpnCallback;

import app.vpn.exception.VpnException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import app.vpn.VpnCore;
import app.vpn.rules.RoutingRules;

/**
 * Starts a VPN session once the preceding step reports its result; only a true result builds and
 * starts a session, and a false result or a failure only clears the busy flags.
 */
public class VpnConnectListener implements ResultCallback<Boolean> {
    public final CountrySelector parent;

    public VpnConnectListener(CountrySelector parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(VpnException e) {
        // Clearing both flags here lets the activity accept a new connect request after the earlier
        // step fails.
        this.parent.activity.busy = false;
        this.parent.activity.connecting = false;
    }

    @Override
    public void onSuccess(final Boolean isLoggedIn) {
        // A false result starts nothing and only clears the flags, so connect can be tapped again.
        if (isLoggedIn) {
            ArrayList<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");
            // Throws a NullPointerException before any config is built if the activity is null.
            Objects.requireNonNull(this.parent.activity);
            // These wildcard host patterns go into the "bypass" rule, which uses the default route
            // from RoutingRules.Defaults.
            LinkedList<String> excluded = new LinkedList<>();
            excluded.add("*facebook.com");
            excluded.add("*wtfismyip.com");
            VpnCore core = f0_2.c().a();
            SessionConfig.b_2 builder = new SessionConfig.b_2();
            builder.d = "m_ui";
            // The list is cleared before the add, so the builder holds exactly these three
            // transports in this order, whatever it held before.
            builder.o.clear();
            builder.o.addAll(transports);
            builder.b(this.parent.activity.selectedCountry);
            builder.i = "hydra";
            RoutingRules.Defaults rules = RoutingRules.Defaults.getInstance();
            RoutingRules.Rule rule = new RoutingRules.Rule("bypass", rules.route, excluded);
            builder.b.add(rule);
            SessionConfig config = builder.a();
            VpnCallback callback = new VpnCallback() {
                @Override
                public void onFailure(VpnException e) {
                    BaseVpnActivity vpnActivity = VpnConnectListener.this.parent.activity;
                    vpnActivity.busy = false;
                    vpnActivity.connecting = false;
                    // This check runs after the flags are already cleared, so a null activity
                    // would throw at the flag writes above it first.
                    Objects.requireNonNull(vpnActivity);
                    VpnConnectListener.this.parent.activity.updateConnectionState();
                    VpnConnectListener.this.parent.activity.showError(e);
                }

                @Override
                public void onSuccess() {
                    Objects.requireNonNull(VpnConnectListener.this.parent.activity);
                    VpnConnectListener.this.parent.activity.startRefresh();
                    BaseVpnActivity vpnActivity = VpnConnectListener.this.parent.activity;
                    vpnActivity.busy = false;
                    vpnActivity.connecting = false;
                    // The extra view is shown only when getAfs3() equals "4", ignoring case; any
                    // other value leaves its visibility unchanged.
                    if (vpnActivity.settings.getAfs3().equalsIgnoreCase("4")) {
                        VpnConnectListener.this.parent.activity.dvideoImageView.setVisibility(View.VISIBLE);
                    }
                    // A Handler built with no arguments posts to the looper of the thread running
                    // this callback, so the dialog runs 500 ms later on that same thread.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            VpnConnectActivity connectActivity = VpnConnectListener.this.parent.activity;
                            connectActivity.pendingAction = "conn";
                            VpnConnectActivity.showAdDialog(connectActivity);
                        }
                    }, 500L);
                }
            };
            ((com.anchorfree.sdk.f_2) core).a(config, callback);
            return;
        }
        // A false result reaches here: nothing is started, and clearing the flags lets connect be
        // tried again.
        this.parent.activity.busy = false;
        this.parent.activity.connecting = false;
    }
}
