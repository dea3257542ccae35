/* Stand-in for the VPN SDK's TrackingResult (part of the VPN SDK stand-in). */
package tracking;

public class TrackingResult {
}
