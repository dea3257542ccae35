/* Stand-in for the VPN SDK's Event (part of the VPN SDK stand-in). */
package events;

public class Event {
}
