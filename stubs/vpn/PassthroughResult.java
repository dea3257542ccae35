/* Stand-in for the VPN SDK's PassthroughResult (part of the VPN SDK stand-in). */
package vpn;

public class PassthroughResult {
}
