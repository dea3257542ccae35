/* Stand-in for the VPN SDK's session listener (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

public interface SessionListener {
}
