/* Stand-in for the VPN SDK's CarrierRequest (part of the VPN SDK stand-in). */
package requests;

public class CarrierRequest {
}
