/* Stand-in for the VPN SDK's Tracker (part of the VPN SDK stand-in). */
package trackers;

public class Tracker {
}
