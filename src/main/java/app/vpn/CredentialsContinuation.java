/*
 * Bolts continuation that hands the stored credentials source, session config and previous task to
 * HydraCredentialsSource. It calls prepare for type 0 and refresh for any other type, and keeps no
 * state beyond those three values.
 */
package app.vpn;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import bolts.Continuation;
import bolts.Task;

public final class CredentialsContinuation implements Continuation {

    public final int type;
    public final HydraCredentialsSource credentials;
    public final SessionConfig config;

    public CredentialsContinuation(HydraCredentialsSource credentials, SessionConfig config, int type) {
        this.type = type;
        this.credentials = credentials;
        this.config = config;
    }

    @Override
    public Object then(Task task) {
        switch (type)
        {
        case 0:
        {
            return HydraCredentialsSource.prepare(credentials, config, task);
        }
        default:
        {
            return HydraCredentialsSource.refresh(credentials, config, task);
        }
        }
    }
}
