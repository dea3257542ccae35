/* Stand-in for the VPN SDK's transport message (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package credentials;

public class TransportMessage {
}
