/* Stand-in for the VPN SDK's network monitor (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

public class NetworkMonitor {
    public static class State {
    }
}
