/* Stand-in for the VPN SDK's CallExecutor (part of the VPN SDK stand-in). */
package network;

public class CallExecutor {
}
