/* Stand-in for the VPN SDK's notification service binder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpn;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.logging.Logger;
import bolts.TaskCompletionSource;

public class CloseClickListener {
    public static final Logger LOG = new Logger("NotificationBinder");
    public Context context;
    public TaskCompletionSource serviceTask;
    public ServiceConnection connection;

    public class Connection implements ServiceConnection {
        public Connection(Object extra) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (serviceTask != null) serviceTask.trySetResult(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
