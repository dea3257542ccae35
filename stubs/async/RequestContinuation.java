/* Stand-in for the VPN SDK's RequestContinuation (part of the VPN SDK stand-in). */
package async;

public class RequestContinuation {
}
