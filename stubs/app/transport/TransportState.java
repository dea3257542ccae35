/* Stand-in for the VPN SDK's transport state (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.transport;

public class TransportState {
    public static TransportState empty() {
        return new TransportState();
    }
}
