/* Stand-in for the VPN SDK's RemoteTransport (part of the VPN SDK stand-in). */
package remote;

public class RemoteTransport {
}
