/* Stand-in for the VPN SDK's carrier-scoped credentials request (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package requests;

import models.CredentialsRequest;

public class CarrierRequest extends CredentialsRequest {
    public String prefix = "";
    public String suffix = "";
    public String key = "";

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getKey() {
        return key;
    }
}
