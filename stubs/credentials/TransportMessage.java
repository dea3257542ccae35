/* Stand-in for the VPN SDK's TransportMessage (part of the VPN SDK stand-in). */
package credentials;

public class TransportMessage {
}
