/*
 * Mutable holder for everything a connection attempt needs after its transport is chosen: the
 * credentials source, session and attempt ids, parent attempt id, protocol, request, extras and
 * chosen transport entry. SessionBuilder fills it, and TransportLoadListener reads it.
 */
package app.transport.connect;

import android.os.Bundle;

import app.connection.ConnectionAttemptId;
import credentials.CredentialsPreloader;
import app.vpn.CredentialsRequest;

public class TransportSession {
    public CredentialsPreloader transport;
    public String sessionId;
    /**
     * The connection attempt id for the current attempt.
     */
    public ConnectionAttemptId attemptId;
    /**
     * Empty when connectSession found no earlier attempt for the session id.
     */
    public String parentCaid;
    /**
     * Holds the chosen factory's name, which SessionBuilder passes in as the protocol, rather than
     * the transport id requested in the session config.
     */
    public String serverProtocol;
    public CredentialsRequest request;
    public Bundle extras;
    public TransportEntry transportEntry;

    public TransportSession(CredentialsPreloader transport,
                            String sessionId, ConnectionAttemptId attemptId, String parentCaid,
                            String serverProtocol, CredentialsRequest request, Bundle extras, TransportEntry transportEntry) {
        this.transport = transport;
        this.sessionId = sessionId;
        this.attemptId = attemptId;
        this.parentCaid = parentCaid;
        this.serverProtocol = serverProtocol;
        this.request = request;
        this.extras = extras;
        this.transportEntry = transportEntry;
    }

}
