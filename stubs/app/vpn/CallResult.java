/* Stand-in for the VPN SDK's CallResult (part of the VPN SDK stand-in). */
package app.vpn;

public class CallResult {
}
