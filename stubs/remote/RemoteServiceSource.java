/* Stand-in for the VPN SDK's RemoteServiceSource (part of the VPN SDK stand-in). */
package remote;

public class RemoteServiceSource {
}
