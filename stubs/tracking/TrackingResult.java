/* Stand-in for the VPN SDK's tracking result (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

public class TrackingResult {
}
