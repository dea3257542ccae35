/* Stand-in for the VPN SDK's event tracker (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

import android.os.Bundle;

public class EventTracker {
    public interface Delegate {
        void onEvent(String action, Bundle event);
    }
}
