/* Stand-in for the VPN SDK's TransportEvent (part of the VPN SDK stand-in). */
package events;

public class TransportEvent {
}
