/* Stand-in for the VPN SDK's CancelAction (part of the VPN SDK stand-in). */
package network;

public class CancelAction {
}
