/* Stand-in for the VPN SDK's VpnPermissionException (part of the VPN SDK stand-in). */
package app.resources;

public class VpnPermissionException {
}
