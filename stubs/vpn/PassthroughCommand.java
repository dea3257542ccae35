/* Stand-in for the VPN SDK's PassthroughCommand (part of the VPN SDK stand-in). */
package vpn;

public class PassthroughCommand {
}
