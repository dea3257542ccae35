/* Stand-in for the VPN SDK's DNS resolver (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsResolver {
    List<InetAddress> lookup(String host) throws UnknownHostException;
}
