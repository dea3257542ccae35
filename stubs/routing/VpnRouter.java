/* Stand-in for the VPN SDK's VpnRouter (part of the VPN SDK stand-in). */
package routing;

public class VpnRouter {
}
