/* Stand-in for the VPN SDK's network report (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

public class NetworkReport {
}
