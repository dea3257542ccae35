/* Stand-in for the VPN SDK's ResponseContinuation (part of the VPN SDK stand-in). */
package async;

public class ResponseContinuation {
}
