/* Stand-in for the VPN SDK's VpnError (part of the VPN SDK stand-in). */
package errors;

public class VpnError {
}
