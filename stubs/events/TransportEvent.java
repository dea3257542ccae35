/* Stand-in for the VPN SDK's transport event (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package events;

public class TransportEvent {
}
