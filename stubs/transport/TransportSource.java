/* Stand-in for the VPN SDK's transport source (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package transport;

public class TransportSource {
    
}
