package app.transport.connect;

import android.os.Bundle;

import java.io.Serializable;

import app.connection.ConnectionAttemptId;
import credentials.CredentialsPreloader;
import app.vpn.CredentialsRequest;

/**
 * Final step of a connect: stores the remote config in extras and builds the TransportSession.
 */
public final class SessionBuilder implements bolts.Continuation {
    public final Bundle extras;
    public final CredentialsRequest session;
    public final CredentialsPreloader source;
    public final String sessionId;
    public final ConnectionAttemptId credentials;
    public final String transportId;
    public final String protocol;
    public final TransportEntry transportEntry;

    public SessionBuilder(Bundle bundle, CredentialsRequest credentialsRequest, CredentialsPreloader credentialsPreloader, String str, ConnectionAttemptId attemptId, String str2, String str3, TransportEntry transportEntry) {
        extras = bundle;
        session = credentialsRequest;
        source = credentialsPreloader;
        sessionId = str;
        credentials = attemptId;
        transportId = str2;
        protocol = str3;
        this.transportEntry = transportEntry;
    }

    @Override
    public final Object then(bolts.Task task) {
        Bundle bundle = extras;
        CredentialsRequest credentialsRequest = session;
        CredentialsPreloader credentialsPreloader = source;
        String str = sessionId;
        ConnectionAttemptId attemptId = credentials;
        String str2 = transportId;
        String str3 = protocol;
        TransportEntry transportEntry = this.transportEntry;
        // The previous task's result is stored whether or not a remote config was loaded, so it
        // may be null.
        bundle.putSerializable("extra:remote:config", (Serializable) task.getResult());
        // Reconnects get their session reason rewritten before the session is built.
        if (credentialsRequest.isReconnect()) {
            credentialsRequest.getSessionConfig().updateReason("a_reconnect");
        }
        // Argument order here is sessionId, attempt id, parent caid, protocol, which differs from
        // the order of the fields.
        return new TransportSession(credentialsPreloader, str, attemptId, str2, str3, credentialsRequest, bundle, transportEntry);
    }
}
