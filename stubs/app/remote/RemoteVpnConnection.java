/* Stand-in for the VPN SDK's RemoteVpnConnection (part of the VPN SDK stand-in). */
package app.remote;

public class RemoteVpnConnection {
}
