/* Stand-in for the VPN SDK's login call of the retry helper (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import android.os.Bundle;
import bolts.Task;
import com.anchorfree.sdk.AuthMethod;
import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;

public class LoginCall implements b0_2.c_2 {
    public final e_2 context;
    public final AuthMethod method;
    public final Bundle extras;

    public LoginCall(e_2 context, AuthMethod method, Bundle extras) {
        this.context = context;
        this.method = method;
        this.extras = extras;
    }

    @Override
    public Task b(int attempt) {
        return Task.forResult(null);
    }
}
