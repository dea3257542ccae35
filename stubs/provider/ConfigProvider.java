/* Stand-in for the VPN SDK's config provider (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package provider;

public class ConfigProvider {
    public static class Key {
    }
}
