/* Stand-in for the VPN SDK's VPN service; the stand-in opens no tunnel (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import android.net.VpnService;
import app.logging.Logger;
import app.vpn.callback.TrafficListener;
import bolts.Task;
import config.ConfigHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AFVpnService extends VpnService {
    public ConfigHolder configHolder;
    public Logger logger = new Logger("AFVpnService");
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public final ConnectionSummary connectionInfo = new ConnectionSummary();

    public static void d(AFVpnService service, g3.e_2 event) {
    }

    public static void e(a_2 service, Task task) {
    }

    public static void f(AFVpnService service, Task task) {
    }

    public static void g(a_2 service, Task task) {
    }

    public static void h(j3.m_2 target, Task task) {
    }

    public j_2 currentState() {
        return j_2.IDLE;
    }

    public void refresh() {
    }

    public void release() {
    }

    public static class Listeners<T> {
        public final List<T> list = new CopyOnWriteArrayList<>();

        public void register(T listener) {
            list.add(listener);
        }

        public void unregister(T listener) {
            list.remove(listener);
        }
    }

    public static class ListenerRegistry {
        public final Listeners<EventListener> eventListeners = new Listeners<>();
        public final Listeners<TrafficListener> trafficListeners = new Listeners<>();
        public final Listeners<DataListener> dataListeners = new Listeners<>();
        public final Listeners<StateListener> stateListeners = new Listeners<>();
    }

    public static class ConnectionSummary {
        public String primaryValue = "";
        public String secondaryValue = "";

        public String summary() {
            return primaryValue + " " + secondaryValue;
        }
    }
}
