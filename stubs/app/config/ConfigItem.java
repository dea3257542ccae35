/* Stand-in for the VPN SDK's ConfigItem (part of the VPN SDK stand-in). */
package app.config;

public class ConfigItem {
}
