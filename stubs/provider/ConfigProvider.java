/* Stand-in for the VPN SDK's ConfigProvider (part of the VPN SDK stand-in). */
package provider;

public class ConfigProvider {
}
