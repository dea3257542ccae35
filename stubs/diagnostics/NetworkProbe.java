/* Stand-in for the VPN SDK's NetworkProbe (part of the VPN SDK stand-in). */
package diagnostics;

public class NetworkProbe {
}
