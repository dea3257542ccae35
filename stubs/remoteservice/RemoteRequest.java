/* Stand-in for the VPN SDK's request to the remote service (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remoteservice;

public class RemoteRequest {
}
