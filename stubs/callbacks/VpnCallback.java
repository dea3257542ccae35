/* Stand-in for the VPN SDK's VpnCallback (part of the VPN SDK stand-in). */
package callbacks;

public interface VpnCallback {
}
