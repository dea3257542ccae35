/* Stand-in for the VPN SDK's ConnectionEndHandler (part of the VPN SDK stand-in). */
package tracking;

public class ConnectionEndHandler {
}
