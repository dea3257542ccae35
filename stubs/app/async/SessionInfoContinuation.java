/* Stand-in for the VPN SDK's session tracking step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

import bolts.Continuation;
import bolts.Task;
import app.vpn.ParcelableProfile;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.SessionManager;

public class SessionInfoContinuation implements Continuation {
    public final SessionManager manager;
    public final SessionInfo info;
    public final ParcelableProfile profile;

    public SessionInfoContinuation(SessionManager manager, SessionInfo info, ParcelableProfile profile) {
        this.manager = manager;
        this.info = info;
        this.profile = profile;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
