/* Stand-in for the VPN SDK's ClientFactory (part of the VPN SDK stand-in). */
package transport;

public class ClientFactory {
}
