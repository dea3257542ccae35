/* Stand-in for the VPN SDK's probe command (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpn;

public class PassthroughCommand {
    public Object source;
    public Object listener;
}
