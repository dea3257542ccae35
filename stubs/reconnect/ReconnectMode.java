/* Stand-in for the VPN SDK's reconnect mode (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package reconnect;

public class ReconnectMode {
    public static final ReconnectMode DEFAULT = new ReconnectMode();
}
