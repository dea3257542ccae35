/* Stand-in for the VPN SDK's VPN state manager (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import com.anchorfree.vpnsdk.vpnservice.j_2;

public class StateManager {
    public static final Logger LOG = new Logger("StateManager");
    public final Bus bus = new Bus();
    public final States states = new States();

    public static class Bus {
        public void post(Object event) {
        }
    }

    public static class States {
        public j_2 getState(String carrierId) {
            return null;
        }
    }
}
