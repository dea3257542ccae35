/* Stand-in for the VPN SDK's default retry policy (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import bolts.Task;
import com.anchorfree.sdk.b0_2;

public class DefaultRetryPolicy implements b0_2.b_2 {
    public static final DefaultRetryPolicy INSTANCE = new DefaultRetryPolicy();

    @Override
    public Task a(int count, Throwable error) {
        return Task.forResult(count < 3);
    }
}
