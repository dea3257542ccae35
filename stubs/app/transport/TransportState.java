/* Stand-in for the VPN SDK's TransportState (part of the VPN SDK stand-in). */
package app.transport;

public class TransportState {
}
