/* Stand-in for the VPN SDK's traffic listener: bytes received and sent by the tunnel. */
package app.vpn.callback;

public interface TrafficListener {
    void updateTimer(long download, long upload);
}
