/* Stand-in for the VPN SDK's EndReport (part of the VPN SDK stand-in). */
package tracking;

public class EndReport {
}
