/* Stand-in for the VPN SDK's partner API client builder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package client;

import android.content.Context;
import app.vpn.SdkServiceFactory;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.CarrierConfig;
import com.anchorfree.sdk.CarrierPreferences;
import components.ComponentFactory;
import tracking.Tracker;

public class ClientBuilder {
    public CarrierPreferences carrierPreferences;
    public CarrierConfig carrierConfig;
    public ClientInfo clientInfo;
    public Tracker tracker;
    public Context context;
    public String partner;
    public String key;
    public SdkServiceFactory serviceFactory;
    public ComponentFactory components;
    public PartnerCelpher celpher;

    public Client build() {
        return new Client();
    }
}
