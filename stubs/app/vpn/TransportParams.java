/* Stand-in for the VPN SDK's TransportParams (part of the VPN SDK stand-in). */
package app.vpn;

public class TransportParams {
}
