/* Stand-in for the VPN SDK's VpnStateDispatcher (part of the VPN SDK stand-in). */
package dispatch;

public class VpnStateDispatcher {
}
