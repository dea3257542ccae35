/* Stand-in for the VPN SDK's ConnectionEvent (part of the VPN SDK stand-in). */
package app.vpn;

public class ConnectionEvent {
}
