/* Stand-in for the VPN SDK's TagHelper (part of the VPN SDK stand-in). */
package network;

public class TagHelper {
}
