/* Stand-in for the VPN SDK's VpnClient (part of the VPN SDK stand-in). */
package client;

public class VpnClient {
}
