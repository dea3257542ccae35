/* Stand-in for the VPN SDK's CallFailedException (part of the VPN SDK stand-in). */
package errors;

public class CallFailedException {
}
