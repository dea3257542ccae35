/* Stand-in for the VPN SDK's EndpointProvider (part of the VPN SDK stand-in). */
package endpoints;

public class EndpointProvider {
}
