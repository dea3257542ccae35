/* Stand-in for the VPN SDK's session state step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package session;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.e0_2;

public class SessionStateUpdate implements Continuation {
    public final e0_2 manager;
    public final c0_2 info;

    public SessionStateUpdate(e0_2 manager, c0_2 info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
