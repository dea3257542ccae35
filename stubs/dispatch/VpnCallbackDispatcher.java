/* Stand-in for the VPN SDK's VpnCallbackDispatcher (part of the VPN SDK stand-in). */
package dispatch;

public class VpnCallbackDispatcher {
}
