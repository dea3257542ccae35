/* Stand-in for the VPN SDK's ConnectionTracker (part of the VPN SDK stand-in). */
package tracking;

public class ConnectionTracker {
}
