/* Stand-in for the VPN SDK's Response (part of the VPN SDK stand-in). */
package codec;

public class Response {
}
