/* Stand-in for the VPN SDK's ProbeResult (part of the VPN SDK stand-in). */
package diagnostics;

public class ProbeResult {
}
