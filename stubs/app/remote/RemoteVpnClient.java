/* Stand-in for the VPN SDK's RemoteVpnClient (part of the VPN SDK stand-in). */
package app.remote;

public class RemoteVpnClient {
}
