/* Stand-in for the VPN SDK's connection details (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

public class ConnectionDetails {
}
