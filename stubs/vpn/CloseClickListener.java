/* Stand-in for the VPN SDK's CloseClickListener (part of the VPN SDK stand-in). */
package vpn;

public class CloseClickListener {
}
