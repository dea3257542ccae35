/* Stand-in for the VPN SDK's ConfigHolder (part of the VPN SDK stand-in). */
package config;

public class ConfigHolder {
}
