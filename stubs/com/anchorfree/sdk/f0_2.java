/*
 * Stand-in for the VPN SDK's static API (UnifiedSDK). It keeps the VPN state and tells the
 * registered listeners of each change on the main looper; login, countries, remaining traffic and
 * the session's server come from the partner backend (Backend). No tunnel is opened, so the
 * traffic counters stay 0.
 */
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import app.vpn.TransportConfig;
import app.vpn.callback.ResultCallback;
import app.vpn.callback.TrafficListener;
import app.vpn.callback.VpnCallback;
import app.vpn.callback.VpnStateListener;
import app.vpn.exception.VpnException;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f0_2 {
    static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "vpn-sdk");
        t.setDaemon(true);
        return t;
    });
    static final List<VpnStateListener> stateListeners = new CopyOnWriteArrayList<>();
    static final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    static g0_2 instance;
    static List<TransportConfig> transports = new ArrayList<>();
    static NotificationConfig notification;
    static int logLevel;
    static volatile j_2 state = j_2.IDLE;
    static volatile c0_2 session;

    private f0_2() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Sets and announces the state; runs on the main looper. */
    static void setState(j_2 next, c0_2 info) {
        state = next;
        session = info;
        for (VpnStateListener l : stateListeners) post(() -> l.onVpnStateChanged(next));
        if (next == j_2.CONNECTED) post(f0_2::trafficTick);
    }

    /** While connected, reports the tunnel's traffic every second: 0, as none is opened. */
    static void trafficTick() {
        if (state != j_2.CONNECTED) return;
        for (TrafficListener l : trafficListeners) l.updateTimer(0, 0);
        new Handler(Looper.getMainLooper()).postDelayed(f0_2::trafficTick, 1000);
    }

    /** getInstance(): the SDK made by d(), or null before. */
    public static g0_2 c() {
        return instance;
    }

    /** getInstance(clientInfo, config): a new client, logged out, with the VPN idle. */
    public static g0_2 d(ClientInfo clientInfo, UnifiedSDKConfig config) {
        instance = new g0_2(clientInfo);
        state = j_2.IDLE;
        session = null;
        return instance;
    }

    /** update(transports, callback). */
    public static void i(List<TransportConfig> list, VpnCallback callback) {
        transports = new ArrayList<>(list);
        post(callback::onSuccess);
    }

    /** update(notificationConfig). */
    public static void h(NotificationConfig config) {
        notification = config;
    }

    /** setLoggingLevel(level). */
    public static void g(int level) {
        logLevel = level;
    }

    /** getVpnState(callback). */
    public static void e(ResultCallback<j_2> callback) {
        j_2 now = state;
        post(() -> callback.onSuccess(now));
    }

    /** getStatus(callback): the running session, or a failure when not connected. */
    public static void getStatus(ResultCallback<? super c0_2> callback) {
        c0_2 now = session;
        post(() -> {
            if (now != null) callback.onSuccess(now);
            else callback.onFailure(new VpnException("not connected"));
        });
    }

    /** addTrafficListener(listener). */
    public static void b(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    public static void removeTrafficListener(TrafficListener listener) {
        trafficListeners.remove(listener);
    }

    /** Adds the listener and tells it the current state. */
    public static void addVpnStateListener(VpnStateListener listener) {
        stateListeners.add(listener);
        j_2 now = state;
        post(() -> listener.onVpnStateChanged(now));
    }

    public static void removeVpnStateListener(VpnStateListener listener) {
        stateListeners.remove(listener);
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    /** Hands a task outcome to the reconnect manager. */
    public static void a(reconnect.ReconnectManager manager, bolts.Task task) {
    }
}
