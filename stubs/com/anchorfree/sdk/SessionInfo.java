/* Stand-in for the VPN SDK's session info (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.config.ConfigRequest;
import app.transport.SessionMetadata;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceInfo;

public class SessionInfo {
    public ClientInfo clientInfo;
    public ConfigRequest configRequest;
    public SessionConfig location;
    public SessionMetadata metadata;

    public SessionInfo(Builder builder) {
        clientInfo = builder.clientInfo;
        configRequest = builder.serverCredentialsParams;
        location = builder.config;
        metadata = builder.sessionMetadata;
    }

    public static class Builder {
        public SessionConfig config;
        public String name;
        public ClientInfo clientInfo;
        public String carrierId;
        public String transportId;
        public ConfigRequest serverCredentialsParams;
        public VpnServiceInfo vpnState;
        public SessionMetadata sessionMetadata;
    }
}
