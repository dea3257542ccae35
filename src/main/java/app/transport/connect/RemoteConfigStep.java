/*
 * Second step of the connect chain: it takes the transport entry fetched for a request, records
 * the chosen factory's name, starts a remote config load and hands the result to a SessionBuilder.
 * A missing entry, a missing credentials source or a faulted fetch ends the chain with a load
 * error from the owning SwitchableCredentialsSource. The fields are captured once by
 * SwitchableCredentialsSource.connectSession and passed on unchanged; protocol is the transport id
 * requested in the session config, not the factory name.
 */
package app.transport.connect;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.s_2;

import java.util.HashMap;

import app.connection.ConnectionAttemptId;
import credentials.CredentialsPreloader;
import app.di.ServiceLocator;
import app.vpn.CredentialsRequest;

public final class RemoteConfigStep implements bolts.Continuation {
    public final SwitchableCredentialsSource owner;
    public final CredentialsRequest request;
    public final boolean forceRefresh;
    public final Bundle extras;
    public final String sessionId;
    public final ConnectionAttemptId attemptId;
    public final String parentCaid;
    public final String protocol;

    public RemoteConfigStep(SwitchableCredentialsSource switchableCredentialsSource, CredentialsRequest credentialsRequest, boolean forceRefresh, Bundle bundle, String sessionId, ConnectionAttemptId attemptId, String parentCaid, String protocol) {
        owner = switchableCredentialsSource;
        request = credentialsRequest;
        this.forceRefresh = forceRefresh;
        extras = bundle;
        this.sessionId = sessionId;
        this.attemptId = attemptId;
        this.parentCaid = parentCaid;
        this.protocol = protocol;
    }

    @Override
    public final Object then(bolts.Task task) throws Exception {
        // In bolts a faulted task yields a null result, so the cast is safe to attempt before the
        // fault check.
        TransportEntry transportEntry = (TransportEntry) task.getResult();
        CredentialsPreloader credentialsPreloader = transportEntry == null ? null : transportEntry.source;
        if (!task.isFaulted() && transportEntry != null && credentialsPreloader != null) {
            String name = transportEntry.factory.getName();
            // The factory name is written under the key hydrasdk:creds:transport:last through the
            // editor from prefs before any remote config work starts.
            s_2.b_2 editor = (s_2.b_2) owner.prefs.b();
            editor.c("hydrasdk:creds:transport:last", name);
            editor.a();
            ClientInfo clientInfo = request.getClientInfo();
            HashMap<String, Object> params = new HashMap<>();
            params.put("client", clientInfo);
            // The loader is looked up with the request's ClientInfo passed under the key client.
            RemoteConfigLoader remoteConfigLoader = ServiceLocator.getInstance().get(RemoteConfigLoader.class, params);
            // With no RemoteConfigLoader available, a completed null task stands in, so
            // SessionBuilder still runs and stores a null remote config. The factory name, not the
            // requested protocol, is passed on as the session's protocol.
            return (remoteConfigLoader != null ? remoteConfigLoader.a(forceRefresh ? RemoteConfigRepository.f : 0L) : bolts.Task.forResult(null))
                    .continueWith(new SessionBuilder(extras, request, credentialsPreloader, sessionId, attemptId, parentCaid, name, transportEntry));
        }
        // A faulted fetch is reported as InvalidTransportException, not as the fetch's own error,
        // tagged with the parent attempt id, the requested protocol and the carrier id.
        throw owner.buildLoadError(new InvalidTransportException(), parentCaid, protocol, request.getClientInfo().getCarrierId());
    }
}
