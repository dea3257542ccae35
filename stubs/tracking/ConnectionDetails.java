/* Stand-in for the VPN SDK's connection details (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

import android.os.Bundle;

public class ConnectionDetails {
    public long startedAt;
    public long finishedAt;
    public String reason;
    public long durationMs;
    public String serverIp;
    public Bundle details = new Bundle();
    public String sessionId;
    public String hydraVersion;
    public String connectionType;
    public String carrier;
    public String country;
    public String transport;
    public String networkName;
    public String networkStatus;
}
