/* Stand-in for the VPN SDK's StopResultStep (part of the VPN SDK stand-in). */
package app.transport;

public class StopResultStep {
}
