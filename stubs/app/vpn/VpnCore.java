/* Stand-in for the VPN SDK's VPN control type (also named app.vpn.t2_2); com.anchorfree.sdk.f_2
 * implements it. */
package app.vpn;

public interface VpnCore {
}
