/* Stand-in for the VPN SDK's VpnCredentials (part of the VPN SDK stand-in). */
package auth;

public class VpnCredentials {
}
