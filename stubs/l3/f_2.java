/* Stand-in for the VPN SDK's connection end reporter (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package l3;

import bolts.Task;

public class f_2 {
    public Task c(l_2 session, String reason, String extra, Exception error) {
        return Task.forResult(null);
    }
}
