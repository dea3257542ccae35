/* Stand-in for the VPN SDK's ApiCallException (part of the VPN SDK stand-in). */
package errors;

public class ApiCallException {
}
