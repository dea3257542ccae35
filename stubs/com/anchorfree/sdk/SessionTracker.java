/* Stand-in for the VPN SDK's session tracker (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.os.Bundle;

public class SessionTracker {
    public interface Callback {
        void report(Bundle event);
    }
}
