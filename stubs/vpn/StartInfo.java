/* Stand-in for the VPN SDK's StartInfo (part of the VPN SDK stand-in). */
package vpn;

public class StartInfo {
}
