/* Stand-in for the VPN SDK's host resolver (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

import app.logging.Logger;

public class HostResolver {
    public static final int FLAGS = 0;
    public DnsResolver dns;
    public Logger logger = new Logger("HostResolver");
}
