/* Stand-in for the VPN SDK's session credentials data (also named auth/credentials/vpnconfig.CredentialsData) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.credentials;

import android.os.Bundle;

public class CredentialsData {
    public Bundle extras = new Bundle();
    public String sessionName = "";
    public String connectionAttemptId = "";
    public int connectionTimeout;
}
