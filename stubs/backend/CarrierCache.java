/* Stand-in for the VPN SDK's CarrierCache (part of the VPN SDK stand-in). */
package backend;

public class CarrierCache {
}
