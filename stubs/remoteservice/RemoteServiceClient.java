/* Stand-in for the VPN SDK's remote service client (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remoteservice;

import android.os.Bundle;
import app.vpn.DelegateAdapter;
import com.google.gson.Gson;

public class RemoteServiceClient {
    public Gson serializer = new Gson();

    public void sendRequest(String name, Bundle params, String channel, DelegateAdapter callback) {
    }
}
