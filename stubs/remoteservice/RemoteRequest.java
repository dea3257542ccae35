/* Stand-in for the VPN SDK's RemoteRequest (part of the VPN SDK stand-in). */
package remoteservice;

public class RemoteRequest {
}
