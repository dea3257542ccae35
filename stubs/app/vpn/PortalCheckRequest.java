/* Stand-in for the VPN SDK's captive portal check request (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

public class PortalCheckRequest {
}
