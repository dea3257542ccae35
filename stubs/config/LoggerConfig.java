/* Stand-in for the VPN SDK's LoggerConfig (part of the VPN SDK stand-in). */
package config;

public class LoggerConfig {
}
