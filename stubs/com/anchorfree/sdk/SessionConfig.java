/* Stand-in for the VPN SDK's session settings and their builder (b_2). */
package com.anchorfree.sdk;

import app.vpn.rules.RoutingRules;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public final String reason;
    public final String country;
    public final String transport;
    public final List<String> transports;
    public final List<RoutingRules.Rule> rules;

    SessionConfig(b_2 b) {
        reason = b.d;
        country = b.country;
        transport = b.i;
        transports = new ArrayList<>(b.o);
        rules = new ArrayList<>(b.b);
    }

    public String getCountry() {
        return country;
    }

    public static class b_2 {
        /** The reason. */
        public String d = "";
        /** The transports to try, in order. */
        public final List<String> o = new ArrayList<>();
        /** The transport. */
        public String i = "";
        /** The routing rules. */
        public final List<RoutingRules.Rule> b = new ArrayList<>();
        private String country = "";

        /** Sets the country (virtual location). */
        public b_2 b(String country) {
            this.country = country;
            return this;
        }

        /** Builds. */
        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    public long connectTimeout;
    public String sessionId = "";
    public final java.util.Map<String, String> extras = new java.util.HashMap<>();
    private String updatedReason;

    public static SessionConfig empty() {
        return new b_2().a();
    }

    public String getReason() {
        return updatedReason != null ? updatedReason : reason;
    }

    public void updateReason(String reason) {
        updatedReason = reason;
    }

    public String getTransport() {
        return transport;
    }

    public String getSessionId() {
        return sessionId;
    }

    public java.util.Map<String, String> getExtras() {
        return extras;
    }

    public vpnconfig.AppPolicy getAppPolicy() {
        return null;
    }

    public boolean isKeepVpnOnReconnect() {
        return false;
    }
}
