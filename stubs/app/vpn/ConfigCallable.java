/* Stand-in for the VPN SDK's ConfigCallable (part of the VPN SDK stand-in). */
package app.vpn;

public class ConfigCallable {
}
