/* Stand-in for the VPN SDK's Tracker (part of the VPN SDK stand-in). */
package tracking;

public class Tracker {
}
