/* Stand-in for the VPN SDK's per-app VPN policy (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpnconfig;

public class AppPolicy {
}
