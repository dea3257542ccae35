/* Stand-in for the VPN SDK's start tracker (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.os.Bundle;
import app.logging.Logger;
import app.vpn.TrackerCallbacks;
import com.anchorfree.partner.api.ClientInfo;

public class q_2 {
    public static final Logger c = new Logger("StartTracker");
    public Sink b = new Sink();

    public static class Sink {
        public void a(String event, Bundle data, String category, TrackerCallbacks callbacks) {
        }
    }

    /** Tracking data of a VPN start. */
    public static class a_2 {
        public final Object[] values;

        public a_2(String trackerName, ClientInfo clientInfo, String request, String items, String country, Object a, Object b, Object c, Object d) {
            values = new Object[]{trackerName, clientInfo, request, items, country, a, b, c, d};
        }
    }
}
