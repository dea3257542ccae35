/* Stand-in for the VPN SDK's TransportException (part of the VPN SDK stand-in). */
package errors;

public class TransportException {
}
