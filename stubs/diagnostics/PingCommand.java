/* Stand-in for the VPN SDK's PingCommand (part of the VPN SDK stand-in). */
package diagnostics;

public class PingCommand {
}
