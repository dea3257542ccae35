/* Stand-in for the VPN SDK's VpnStateHolder (part of the VPN SDK stand-in). */
package app.state;

public class VpnStateHolder {
}
