/* Stand-in for the VPN SDK's connection end report (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

public class EndReport {
}
