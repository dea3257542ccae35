/* Stand-in for the VPN SDK's SessionListener (part of the VPN SDK stand-in). */
package app.vpn;

public interface SessionListener {
}
