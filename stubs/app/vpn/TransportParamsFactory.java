/* Stand-in for the VPN SDK's transport parameters factory (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import android.content.Context;
import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Executor;

public class TransportParamsFactory {
    public static TransportParams create(Context context, ClientInfo clientInfo, String sdkVersion, String deviceId, CredentialsStore store, Executor executor) {
        return new TransportParams();
    }
}
