/* Stand-in for the VPN SDK's ReconnectManager (part of the VPN SDK stand-in). */
package reconnect;

public class ReconnectManager {
}
