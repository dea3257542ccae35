/*
 * Wraps twelve deferred actions as Callables: each constructor records an integer kind plus a
 * target and an argument, and call() switches on kind to a private method that casts both back to
 * that constructor's types. The actions check stored credentials against a request, fan a
 * parcelable, a state or a failure out to registered listeners, write or read preference-backed
 * settings, gather network probe results, and subscribe a controller to its transport. Instances
 * are immutable; the only state touched belongs to the target. Each constructor's kind must stay
 * in step with the switch in call(), or the casts fail with ClassCastException.
 */
package app.async;

import app.vpn.CredentialsStore;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import app.config.ConfigRequest;

import app.transport.BaseTransport;
import app.vpn.ParcelableListener;

import callbacks.VpnCallback;
import app.vpn.callback.VpnStateListener;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;

import config.LoggerConfig;
import diagnostics.NetworkProbe;
import dispatch.VpnCallbackDispatcher;
import dispatch.VpnStateDispatcher;
import app.vpn.exception.VpnException;
import metrics.MetricListener;
import metrics.TransportMetricCollector;
import models.CredentialsRequest;
import app.request.RequestParams;
import bolts.Task;
import app.credentials.CredentialsData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ResultCallable implements Callable
{
    /**
     * Selects the branch in call(); only the constructors set it, using each value from zero
     * through eleven once.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type depends on kind and is cast back in the matching
     * callN method.
     */
    public final Object target;
    /**
     * Second input paired with target, such as the request, intent, exception, state or list the
     * constructor accepted.
     */
    public final Object arg;
    
    public ResultCallable(final ApiClient apiClient, final CredentialsRequest credentialsRequest) {
        this.kind = 0;
        this.target = apiClient;
        this.arg = credentialsRequest;
    }
    
    public ResultCallable(final com.anchorfree.sdk.m_2.c_2 receiver, final Intent intent) {
        this.kind = 1;
        this.target = receiver;
        this.arg = intent;
    }
    
    public ResultCallable(final VpnStateListener listener, final VpnException ex) {
        this.kind = 2;
        this.target = listener;
        this.arg = ex;
    }
    
    public ResultCallable(final VpnStateListener listener, final com.anchorfree.vpnsdk.vpnservice.j_2 vpnState) {
        this.kind = 3;
        this.target = listener;
        this.arg = vpnState;
    }
    
    public ResultCallable(final j0_2 extraConfig, final List list) {
        this.kind = 4;
        this.target = extraConfig;
        this.arg = list;
    }
    
    public ResultCallable(final j0_2 extraConfig, final NotificationConfig notificationConfig) {
        this.kind = 5;
        this.target = extraConfig;
        this.arg = notificationConfig;
    }
    
    /**
     * Kind numbers do not follow constructor order: this one is 9, and the NetworkProbe
     * constructor below is 10.
     */
    public ResultCallable(final LoggerConfig loggerConfig, final r_2 preferences) {
        this.kind = 9;
        this.target = loggerConfig;
        this.arg = preferences;
    }
    
    public ResultCallable(final VpnCallbackDispatcher dispatcher, final Parcelable parcelable) {
        this.kind = 6;
        this.target = dispatcher;
        this.arg = parcelable;
    }
    
    public ResultCallable(final VpnStateDispatcher dispatcher, final com.anchorfree.vpnsdk.vpnservice.j_2 vpnState) {
        this.kind = 7;
        this.target = dispatcher;
        this.arg = vpnState;
    }
    
    public ResultCallable(final VpnStateDispatcher dispatcher, final VpnException ex) {
        this.kind = 8;
        this.target = dispatcher;
        this.arg = ex;
    }
    
    /**
     * Kind 11 has no case of its own in call() and is reached through the switch's default branch.
     */
    public ResultCallable(final com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, final CredentialsData credentialsData) {
        this.kind = 11;
        this.target = vpnServiceController;
        this.arg = credentialsData;
    }
    
    public ResultCallable(final NetworkProbe networkProbe, final List list) {
        this.kind = 10;
        this.target = networkProbe;
        this.arg = list;
    }
    
    /**
     * Returns the stored config only when the stored credentials match this request; otherwise
     * calls the store's d() and returns null. A match needs four things: the joined request string
     * equals the stored country value, the stored connection type maps to the requested
     * RequestParams, store.b() returns true, and the stored version equals 3.
     */
    private Object call0() {
        ConfigRequest configRequest = null;
        final ApiClient apiClient = (ApiClient)this.target;
        final CredentialsRequest credentialsRequest = (CredentialsRequest)this.arg;
        final CredentialsStore credentialsStore = apiClient.credentialsStore;
        final String country = credentialsRequest.getCountry();
        final String location = credentialsRequest.getLocation();
        final RequestParams connectionType = credentialsRequest.getConnectionType();
        final String group = credentialsRequest.getGroup();
        final com.anchorfree.sdk.j_2 store = (com.anchorfree.sdk.j_2)credentialsStore;
        final String storedCountry = store.a.e(store.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), "");
        // Parts are joined as country, then location, then group, so country "us", location "ny"
        // and group "premium" give "usnypremium"; a value stored in another order never matches.
        final String reqCountry = country.concat(location.concat(group));
        // Computed before the country check so that the debug line below can print it even when
        // the country does not match.
        final boolean versionMatches = store.a.a(store.a("com.anchorfree.hydrasdk.credentials.VERSION"), 3L) == 3L;
        boolean valid;
        if (reqCountry.equals(storedCountry)) {
            final String storedType = store.a.e(store.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), "");
            boolean equals;
            // No stored type counts as a mismatch, so the credentials are discarded.
            if (TextUtils.isEmpty(storedType)) {
                equals = false;
            }
            else {
                RequestParams requestParams;
                // Three exact strings map to OpenVPN variants; any other non-empty value, for
                // example "hydra", is read as HYDRA_TCP, so only a HYDRA_TCP request can then
                // match.
                switch (storedType) {
                    case "openvpn": {
                        requestParams = RequestParams.OPENVPN_AUTO;
                        break;
                    }
                    case "openvpn-tcp": {
                        requestParams = RequestParams.OPENVPN_TCP;
                        break;
                    }
                    case "openvpn-udp": {
                        requestParams = RequestParams.OPENVPN_UDP;
                        break;
                    }
                    default: {
                        requestParams = RequestParams.HYDRA_TCP;
                        break;
                    }
                }
                equals = connectionType.equals(requestParams);
            }
            // The && short-circuits: store.b() is consulted only when the connection type matched.
            valid = equals && store.b() && versionMatches;
        }
        else {
            valid = false;
        }
        com.anchorfree.sdk.j_2.e.debug(null,
                "Load creds connection_type: %s stored country: %s reqCountry: %s version: %s valid: %s",
                connectionType, storedCountry, reqCountry, versionMatches, valid);
        if (valid) {
            configRequest = store.c();
        }
        else {
            store.d();
        }
        return configRequest;
    }
    
    /**
     * Reads the parcelable stored under "extra:object" and hands it to every ParcelableListener in
     * the outer object's collection, holding that collection's monitor for the whole loop; a
     * missing extra is delivered as null.
     */
    private Object call1() {
        final com.anchorfree.sdk.m_2.c_2 receiver = (com.anchorfree.sdk.m_2.c_2)this.target;
        final Intent intent = (Intent)this.arg;
        synchronized (receiver.this$0.a) {
            final Parcelable parcelableExtra = intent.getParcelableExtra("extra:object");
            final Iterator<ParcelableListener> iterator = receiver.this$0.a.iterator();
            while (iterator.hasNext()) {
                iterator.next().onParcelable(parcelableExtra);
            }
            return null;
        }
    }
    
    /**
     * Waits for all probe tasks in the list and returns their results in list order, or a new
     * empty list when no result is available.
     */
    private Object call10() {
        final NetworkProbe networkProbe = (NetworkProbe)this.target;
        final List list = (List)this.arg;
        Objects.requireNonNull(networkProbe);
        try {
            networkProbe.logger.debug(null, "Start networkFull probe");
            final Task allResults = Task.whenAllResult(list);
            // Waits at most 10 seconds; if the tasks are still running, getResult() returns null
            // and the empty-list path is taken, as it is when any task fails, since Bolts'
            // whenAllResult then has no result.
            allResults.waitForCompletion(10L, TimeUnit.SECONDS);
            final List results = (List)allResults.getResult();
            if (results != null) {
                networkProbe.logger.debug(null, "Return networkFull probe");
                return results;
            }
        }
        catch (Throwable t) {
            networkProbe.logger.error(t, "");
        }
        networkProbe.logger.debug(null, "Return empty networkFull probe");
        return new ArrayList<Object>();
    }
    
    /**
     * Moves the controller to CONNECTING_VPN, records the attempt id from the credentials, then
     * attaches the controller's transport listener and metric listener. The state change and id
     * are applied before the null checks, so a missing transport or collector throws
     * NullPointerException after the state has already moved.
     */
    private Object call11() {
        final com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController = (com.anchorfree.vpnsdk.vpnservice.h_2)this.target;
        final CredentialsData credentialsData = (CredentialsData)this.arg;
        vpnServiceController.g(com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTING_VPN, false);
        vpnServiceController.g.d = credentialsData.connectionAttemptId;
        vpnServiceController.b.debug(null, "subscribeToTransport");
        final BaseTransport transport = vpnServiceController.v;
        Objects.requireNonNull(transport);
        transport.addListener(vpnServiceController.p);
        final TransportMetricCollector collector = vpnServiceController.D;
        Objects.requireNonNull(collector);
        final MetricListener metricListener = vpnServiceController.q;
        collector.listeners.add(metricListener);
        return null;
    }
    
    /**
     * Delivers one failure to one listener on the calling thread.
     */
    private Object call2() {
        ((VpnStateListener)this.target).handleFailure((VpnException)this.arg);
        return null;
    }
    
    private Object call3() {
        ((VpnStateListener)this.target).onVpnStateChanged((com.anchorfree.vpnsdk.vpnservice.j_2)this.arg);
        return null;
    }
    
    /**
     * Stores the list as a JSON string under "sdk:config:extra:transports", then calls the
     * writer's a() and the config's d() in that order.
     */
    private Object call4() {
        final j0_2 extraConfig = (j0_2)this.target;
        final List list = (List)this.arg;
        final String json = extraConfig.e.toJson(list);
        final s_2.b_2 writer = (s_2.b_2)extraConfig.d.b();
        writer.c("sdk:config:extra:transports", json);
        writer.a();
        extraConfig.d();
        return null;
    }
    
    /**
     * Writes the notification config into a Parcel, marshals it to bytes and Base64-encodes them
     * with DEFAULT flags, which insert line breaks, so the binary form can be kept as a string
     * under "sdk:config:extra:notification".
     */
    private Object call5() {
        final j0_2 extraConfig = (j0_2)this.target;
        final NotificationConfig notificationConfig = (NotificationConfig)this.arg;
        Objects.requireNonNull(extraConfig);
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable((Parcelable) notificationConfig, 0);
        final byte[] bytes = parcel.marshall();
        final r_2.a_2 editor = extraConfig.d.b();
        final String encoded = new String(Base64.encode(bytes, Base64.DEFAULT));
        ((s_2.b_2)editor).c("sdk:config:extra:notification", encoded);
        ((s_2.b_2)editor).a();
        // Recycling comes after marshall() has taken the bytes; the Parcel must not be used after
        // this line.
        parcel.recycle();
        extraConfig.d();
        return null;
    }
    
    /**
     * Fans the parcelable out to each VpnCallback in iteration order with no lock held, unlike
     * call1; a callback that throws stops delivery to the rest and the exception leaves call().
     */
    private Object call6() {
        final VpnCallbackDispatcher dispatcher = (VpnCallbackDispatcher)this.target;
        final Parcelable parcelable = (Parcelable)this.arg;
        final Iterator<VpnCallback> iterator = dispatcher.callbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onVpnCall(parcelable);
        }
        return null;
    }
    
    /**
     * Same fan-out for a state change, sent to every VpnStateListener on the dispatcher.
     */
    private Object call7() {
        final VpnStateDispatcher dispatcher = (VpnStateDispatcher)this.target;
        final com.anchorfree.vpnsdk.vpnservice.j_2 vpnState = (com.anchorfree.vpnsdk.vpnservice.j_2)this.arg;
        final Iterator<VpnStateListener> iterator = dispatcher.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onVpnStateChanged(vpnState);
        }
        return null;
    }
    
    /**
     * Same fan-out for a failure, sent through handleFailure on every listener.
     */
    private Object call8() {
        final VpnStateDispatcher dispatcher = (VpnStateDispatcher)this.target;
        final VpnException ex = (VpnException)this.arg;
        final Iterator<VpnStateListener> iterator = dispatcher.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().handleFailure(ex);
        }
        return null;
    }
    
    /**
     * Reads the logger level, passing 7 as the fallback argument; the long result is narrowed to
     * int, so a stored value outside int range would wrap.
     */
    private Object call9() {
        final LoggerConfig loggerConfig = (LoggerConfig)this.target;
        final r_2 preferences = (r_2)this.arg;
        Objects.requireNonNull(loggerConfig);
        loggerConfig.level = (int)preferences.a("unified:LOGGER:level", 7L);
        return null;
    }
    
    /**
     * Cases 0 through 10 are listed; every other value, which the constructors set only as 11,
     * falls to call11.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            default:
                return this.call11();
            case 10:
                return this.call10();
            case 9:
                return this.call9();
            case 8:
                return this.call8();
            case 7:
                return this.call7();
            case 6:
                return this.call6();
            case 5:
                return this.call5();
            case 4:
                return this.call4();
            case 3:
                return this.call3();
            case 2:
                return this.call2();
            case 1:
                return this.call1();
            case 0:
                return this.call0();
        }
    }
}
