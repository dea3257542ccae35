/*
 * Assembles a backend client for one partner from services registered in the process-wide
 * ServiceLocator and wraps it in a LoginContext. Preferences, session tracker, tracker, component
 * registry and event sink are looked up by class. Only the config key is fetched with getOrNull,
 * so it may be null. Carrier preferences and carrier config are both scoped by the client's
 * carrier id, and a component factory is built for this context and client info.
 */
package app.vpn;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.CarrierConfig;
import com.anchorfree.sdk.CarrierPreferences;
import com.anchorfree.sdk.EventSink;
import com.anchorfree.sdk.LoginContext;
import com.anchorfree.sdk.PreferenceHost;
import com.anchorfree.sdk.SessionTracker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import client.Client;
import client.ClientBuilder;
import components.ComponentFactory;
import components.ComponentRegistry;
import locator.ServiceLocator;
import provider.ConfigProvider;
import tracking.Tracker;

public class VpnClientFactory {

    public static BackendClient create(Context context, ClientInfo clientInfo,
                                       String partner, String key,
                                       ConnectionOptions options, Executor executor) {
        PreferenceHost preferences = ServiceLocator.instance().get(PreferenceHost.class, null);
        SessionTracker sessionTracker = ServiceLocator.instance().get(SessionTracker.class, null);
        CarrierPreferences carrier = new CarrierPreferences(preferences, clientInfo.getCarrierId());
        CarrierConfig carrierConfig = new CarrierConfig(preferences, clientInfo.getCarrierId());
        Tracker tracker = ServiceLocator.instance().get(Tracker.class, null);
        ComponentRegistry factory = ServiceLocator.instance().get(ComponentRegistry.class, null);
        // The config key is handed to SdkServiceFactory even when it is null.
        ConfigProvider.Key fortKey = ServiceLocator.instance().getOrNull(ConfigProvider.Key.class, null);
        ComponentFactory components = factory.createFactory(context, clientInfo);
        SdkServiceFactory serviceFactory = new SdkServiceFactory(context, options, fortKey);
        ClientBuilder builder = new ClientBuilder();
        builder.carrierPreferences = carrier;
        builder.carrierConfig = carrierConfig;
        builder.clientInfo = clientInfo;
        builder.tracker = tracker;
        builder.context = context;
        builder.partner = partner;
        builder.key = key;
        builder.serviceFactory = serviceFactory;
        builder.components = components;
        builder.celpher = new PartnerCelpher(context);
        Client client = builder.build();
        EventSink sink = ServiceLocator.instance().get(EventSink.class, null);
        // The LoginContext gets the caller's executor plus a new single-thread executor created on
        // each call, so each returned client has its own serial queue.
        return new LoginContext(client, preferences, clientInfo, sink, sessionTracker, components, executor, Executors.newSingleThreadExecutor());
    }
}
