/* Stand-in for the VPN SDK's carrier cache (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package backend;

public class CarrierCache {
    
}
