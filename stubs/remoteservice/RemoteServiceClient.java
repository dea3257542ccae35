/* Stand-in for the VPN SDK's RemoteServiceClient (part of the VPN SDK stand-in). */
package remoteservice;

public class RemoteServiceClient {
}
