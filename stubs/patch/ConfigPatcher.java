/* Stand-in for the VPN SDK's config patcher (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package patch;

public class ConfigPatcher {
}
