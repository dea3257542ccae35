/* Stand-in for the VPN SDK's Identity (part of the VPN SDK stand-in). */
package config;

public class Identity {
}
