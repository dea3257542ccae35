/* Stand-in for the VPN SDK's RemoteVpnCallback (part of the VPN SDK stand-in). */
package app.remote;

public class RemoteVpnCallback {
}
