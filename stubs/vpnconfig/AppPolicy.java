/* Stand-in for the VPN SDK's AppPolicy (part of the VPN SDK stand-in). */
package vpnconfig;

public class AppPolicy {
}
