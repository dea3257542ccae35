/* Stand-in for the VPN SDK's transport type (part of the VPN SDK stand-in); no tunnel is opened. */
package transport;

public interface VpnTransport {
}
