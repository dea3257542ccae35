/* Stand-in for the VPN SDK's PingProbe (part of the VPN SDK stand-in). */
package diagnostics;

public class PingProbe {
}
