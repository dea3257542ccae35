/* Stand-in for the VPN SDK's VpnStateCall (part of the VPN SDK stand-in). */
package app.async;

public class VpnStateCall {
}
