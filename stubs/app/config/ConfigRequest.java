/* Stand-in for the VPN SDK's ConfigRequest (part of the VPN SDK stand-in). */
package app.config;

public class ConfigRequest {
}
