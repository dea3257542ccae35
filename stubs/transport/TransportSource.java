/* Stand-in for the VPN SDK's TransportSource (part of the VPN SDK stand-in). */
package transport;

public class TransportSource {
}
