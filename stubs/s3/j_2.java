/* Stand-in for the VPN SDK's network change receiver (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package s3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.logging.Logger;

public class j_2 extends BroadcastReceiver {
    public static final Logger e = new Logger("NetworkReceiver");
    public Context a;

    public static String e(Context context) {
        return context.getPackageName() + ".NETWORK_CHANGED";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
