/* Stand-in for the VPN SDK's ConfigDefaults (part of the VPN SDK stand-in). */
package app.credentials;

public class ConfigDefaults {
}
