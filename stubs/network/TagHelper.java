/* Stand-in for the VPN SDK's tracking tag helper (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

import java.util.List;

public class TagHelper {
    public static String networkTypes(List stats) {
        return "";
    }

    public static int countReconnects(List stats) {
        return 0;
    }

    public static String vpnProtocol(List stats) {
        return "";
    }
}
