/* Stand-in for the VPN SDK's BackendClient (part of the VPN SDK stand-in). */
package app.vpn;

public class BackendClient {
}
