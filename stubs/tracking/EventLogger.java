/* Stand-in for the VPN SDK's EventLogger (part of the VPN SDK stand-in). */
package tracking;

public class EventLogger {
}
