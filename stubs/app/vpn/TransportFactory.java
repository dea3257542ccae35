/* Stand-in for the VPN SDK's TransportFactory (part of the VPN SDK stand-in). */
package app.vpn;

public class TransportFactory {
}
