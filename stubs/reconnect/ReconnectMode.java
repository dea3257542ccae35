/* Stand-in for the VPN SDK's ReconnectMode (part of the VPN SDK stand-in). */
package reconnect;

public class ReconnectMode {
}
