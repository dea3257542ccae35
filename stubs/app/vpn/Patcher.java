/* Stand-in for the VPN SDK's Patcher (part of the VPN SDK stand-in). */
package app.vpn;

public interface Patcher {
}
