/* Stand-in for the VPN SDK's EventTracker (part of the VPN SDK stand-in). */
package tracking;

public class EventTracker {
}
