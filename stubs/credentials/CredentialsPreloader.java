/* Stand-in for the VPN SDK's credentials source type of a transport (part of the VPN SDK stand-in). */
package credentials;

public interface CredentialsPreloader {

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    default void preloadCredentials(String sessionId, android.os.Bundle extras) {
    }

    default void load(String sessionId, app.connection.ConnectionAttemptId attempt, android.os.Bundle extras, app.vpn.callback.ResultCallback<app.credentials.CredentialsResponse> callback) {
    }

    default app.credentials.CredentialsResponse get(String sessionId, app.connection.ConnectionAttemptId attempt, android.os.Bundle extras) throws java.io.IOException, InterruptedException, org.json.JSONException {
        return null;
    }

    default app.session.StartParams loadStartParams() {
        return null;
    }

    default void storeStartParams(app.session.StartParams params) {
    }
}
