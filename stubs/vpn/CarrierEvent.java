/* Stand-in for the VPN SDK's carrier event (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpn;

public class CarrierEvent {
    public final String carrierId;

    public CarrierEvent(String carrierId) {
        this.carrierId = carrierId;
    }
}
