/* Stand-in for the VPN SDK's ConfigPatcher (part of the VPN SDK stand-in). */
package patch;

public class ConfigPatcher {
}
