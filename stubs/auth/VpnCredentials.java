/* Stand-in for the VPN SDK's VPN credentials (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package auth;

public class VpnCredentials {
}
