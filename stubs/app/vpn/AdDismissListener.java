/* Stand-in for the VPN SDK's AdDismissListener (part of the VPN SDK stand-in). */
package app.vpn;

public class AdDismissListener {
}
