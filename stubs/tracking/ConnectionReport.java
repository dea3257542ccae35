/* Stand-in for the VPN SDK's ConnectionReport (part of the VPN SDK stand-in). */
package tracking;

public class ConnectionReport {
}
