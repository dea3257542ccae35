/* Stand-in for the VPN SDK's SDK service factory (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import android.content.Context;
import provider.ConfigProvider;

public class SdkServiceFactory {
    public final Context context;
    public final ConnectionOptions options;
    public final ConfigProvider.Key key;

    public SdkServiceFactory(Context context, ConnectionOptions options, ConfigProvider.Key key) {
        this.context = context;
        this.options = options;
        this.key = key;
    }
}
