/* Stand-in for the VPN SDK's CarrierContinuation (part of the VPN SDK stand-in). */
package backend;

public class CarrierContinuation {
}
