/* Stand-in for the VPN SDK's TransportManager (part of the VPN SDK stand-in). */
package transport;

public class TransportManager {
}
