/* Stand-in for the VPN SDK's codec buffer (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package codec;

public class Response {
}
