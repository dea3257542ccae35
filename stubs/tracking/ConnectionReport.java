/* Stand-in for the VPN SDK's connection end report (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

import android.os.Bundle;

public class ConnectionReport {
    public long startedAt;
    public long finishedAt;
    public String reason;
    public long durationMs;
    public String serverIp;
    public Bundle details;
    public String connectionState;
    public int retryCount;
    public String sessionId;
    public String hydraVersion;
    public String connectionType;
    public String carrier;
    public String country;
    public String transport;
    public String networkName;
    public String networkStatus;
    public String networkTypes;
    public int reconnects;
    public String vpnProtocol;
    public Exception exception;

    public void setException(Exception e) {
        exception = e;
    }

    public void setDetails(Bundle details) {
        this.details = details;
    }
}
