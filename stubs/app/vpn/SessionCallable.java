/* Stand-in for the VPN SDK's SessionCallable (part of the VPN SDK stand-in). */
package app.vpn;

public class SessionCallable {
}
