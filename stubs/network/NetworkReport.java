/* Stand-in for the VPN SDK's NetworkReport (part of the VPN SDK stand-in). */
package network;

public class NetworkReport {
}
