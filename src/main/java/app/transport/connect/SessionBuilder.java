/*
 * Final step of the connect chain: it stores the remote config loaded by RemoteConfigStep in the
 * request's extras, marks reconnects, and wraps everything in a TransportSession. Its protocol
 * field holds the factory name that RemoteConfigStep passes in.
 */
package app.transport.connect;

import android.os.Bundle;

import java.io.Serializable;

import app.connection.ConnectionAttemptId;
import credentials.CredentialsPreloader;
import app.vpn.CredentialsRequest;

public final class SessionBuilder implements bolts.Continuation {
    public final Bundle extras;
    public final CredentialsRequest request;
    public final CredentialsPreloader source;
    public final String sessionId;
    public final ConnectionAttemptId attemptId;
    public final String parentCaid;
    public final String protocol;
    public final TransportEntry transportEntry;

    public SessionBuilder(Bundle bundle, CredentialsRequest credentialsRequest, CredentialsPreloader credentialsPreloader, String sessionId, ConnectionAttemptId attemptId, String parentCaid, String protocol, TransportEntry transportEntry) {
        extras = bundle;
        request = credentialsRequest;
        source = credentialsPreloader;
        this.sessionId = sessionId;
        this.attemptId = attemptId;
        this.parentCaid = parentCaid;
        this.protocol = protocol;
        this.transportEntry = transportEntry;
    }

    @Override
    public final Object then(bolts.Task task) {
        // A null result, when no config loader exists, is stored as-is under extra:remote:config;
        // a non-Serializable result would fail this cast.
        extras.putSerializable("extra:remote:config", (Serializable) task.getResult());
        if (request.isReconnect()) {
            request.getSessionConfig().updateReason("a_reconnect");
        }
        // The extras bundle passed on is the same object just updated, so the session sees the
        // remote config entry.
        return new TransportSession(source, sessionId, attemptId, parentCaid, protocol, request, extras, transportEntry);
    }
}
