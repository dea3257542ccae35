/* Stand-in for the VPN SDK's SdkServiceFactory (part of the VPN SDK stand-in). */
package app.vpn;

public class SdkServiceFactory {
}
