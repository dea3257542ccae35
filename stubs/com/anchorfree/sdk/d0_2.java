/* Stand-in for the VPN SDK's credentials request <-> bundle codec and attempt ids (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.os.Bundle;
import app.config.ConfigRequest;
import app.connection.ConnectionAttemptId;
import app.vpn.CredentialsRequest;
import com.anchorfree.partner.api.ClientInfo;

import java.util.HashMap;
import java.util.Map;

public class d0_2 {
    public final Map<String, ConnectionAttemptId> b = new HashMap<>();

    public CredentialsRequest c(Bundle extras) {
        return new CredentialsRequest();
    }

    public Bundle e(SessionConfig config, ConfigRequest request, ClientInfo clientInfo, String sdkVersion, boolean reconnect) {
        return new Bundle();
    }
}
