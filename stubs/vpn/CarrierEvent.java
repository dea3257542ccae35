/* Stand-in for the VPN SDK's CarrierEvent (part of the VPN SDK stand-in). */
package vpn;

public class CarrierEvent {
}
