/* Stand-in for the VPN SDK's ConnectionTask (part of the VPN SDK stand-in). */
package tracking;

public class ConnectionTask {
}
