/* Stand-in for the VPN SDK's ConnectionDetails (part of the VPN SDK stand-in). */
package tracking;

public class ConnectionDetails {
}
