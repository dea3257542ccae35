/* Stand-in for the VPN SDK's PortalCheckRequest (part of the VPN SDK stand-in). */
package app.vpn;

public class PortalCheckRequest {
}
