/* Stand-in for the VPN SDK's ProbeParams (part of the VPN SDK stand-in). */
package vpn;

public class ProbeParams {
}
