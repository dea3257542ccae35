/* Stand-in for the VPN SDK's TransportError (part of the VPN SDK stand-in). */
package errors;

public class TransportError {
}
