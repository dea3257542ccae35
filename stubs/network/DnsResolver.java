/* Stand-in for the VPN SDK's DnsResolver (part of the VPN SDK stand-in). */
package network;

public interface DnsResolver {
}
