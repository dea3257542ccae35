/* Stand-in for the VPN SDK's HTTP client factory (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package transport;

public interface ClientFactory {
}
