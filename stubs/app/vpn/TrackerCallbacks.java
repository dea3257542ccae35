/* Stand-in for the VPN SDK's tracker callbacks (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

public class TrackerCallbacks {
    public static final TrackerCallbacks DEFAULT = new TrackerCallbacks();
}
