/* Stand-in for the VPN SDK's credentials answer (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.credentials;

import android.os.Bundle;

public class CredentialsResponse {
    public Bundle customParams = new Bundle();
    public Bundle trackingData = new Bundle();
    public String config = "";
}
