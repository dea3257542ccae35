/*
 * Bolts continuation that fills one shared SessionInfo.Builder from the result of the previous
 * task. The type field chooses which part of the builder is filled. Type 0 unpacks JSON strings
 * from a credentials result's extras into the config, name, client info, carrier and transport.
 * Type 1 copies the VPN service state, and any other type copies session metadata. Every branch
 * returns the same builder, so several loaders over one builder can be chained and the finished
 * builder handed on.
 */
package app.vpn;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceInfo;

import app.credentials.CredentialsData;
import app.config.ConfigRequest;
import json.JsonMapperFactory;
import com.google.gson.Gson;
import app.transport.SessionMetadata;
import bolts.Continuation;
import bolts.Task;

public final class ClientConfigLoader implements Continuation {

    public final int type;
    public final SessionInfo.Builder builder;

    @Override
    public Object then(Task task) {
        switch (type)
        {
        case 0:
        {
            // Only the extras values are JSON here, and Bundle.getString gives an empty string for
            // any key that is absent.
            Gson jsonParser = JsonMapperFactory.create();
            CredentialsData cred = (CredentialsData) task.getResult();
            if (cred != null) {
                Bundle extra = cred.extras;
                TransportFactory transport = jsonParser.fromJson(extra.getString("key:transport:factories", ""), TransportFactory.class);
                ConfigRequest requestParams = jsonParser.fromJson(extra.getString("params:credentials", ""), ConfigRequest.class);
                ClientInfo info = jsonParser.fromJson(extra.getString("extra:client:info", ""), ClientInfo.class);
                builder.config = transport.getSessionConfig();
                builder.name = cred.sessionName;
                builder.clientInfo = info;
                builder.carrierId = info.getCarrierId();
                // The transport id is read from the same session config just stored, so config and
                // transportId stay in step.
                builder.transportId = transport.getSessionConfig().getTransport();
                builder.serverCredentialsParams = requestParams;
            } else {
                // With no credentials, the builder gets an empty config and blank name and
                // transport, but clientInfo and carrierId keep whatever they held before.
                builder.config = SessionConfig.empty();
                builder.name = "";
                builder.transportId = "";
                builder.serverCredentialsParams = null;
            }
            return builder;
        }
        case 1:
        {
            VpnServiceInfo vpnServiceInfo = (VpnServiceInfo) task.getResult();
            if (vpnServiceInfo != null) {
                // A null result leaves any earlier vpnState in place rather than clearing it.
                builder.vpnState = vpnServiceInfo;
            }
            return builder;
        }
        default:
        {
            SessionMetadata sessionMetadata = (SessionMetadata) task.getResult();
            // As with vpnState, a null result keeps the previous metadata.
            if (sessionMetadata != null) {
                builder.sessionMetadata = sessionMetadata;
            }
            return builder;
        }
        }
    }

    /**
     * Only type decides the behaviour.
     */
    public ClientConfigLoader(SessionInfo.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }
}
