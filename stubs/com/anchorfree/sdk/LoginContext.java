/* Stand-in for the VPN SDK's partner backend login context (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.vpn.BackendClient;
import client.Client;
import com.anchorfree.partner.api.ClientInfo;
import components.ComponentFactory;

import java.util.concurrent.Executor;

public class LoginContext extends BackendClient {
    public Object async;
    public Object preferencesHost;
    public PreferenceHost preferences;
    public ClientInfo context;

    public LoginContext() {
    }

    public LoginContext(Client client, PreferenceHost preferences, ClientInfo clientInfo, EventSink sink, SessionTracker tracker, ComponentFactory components, Executor executor, Executor callbackExecutor) {
        this.preferences = preferences;
        this.context = clientInfo;
    }
}
