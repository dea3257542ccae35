/* Stand-in for the VPN SDK's HostResolver (part of the VPN SDK stand-in). */
package network;

public class HostResolver {
}
