/* Stand-in for the VPN SDK's EventReportCall (part of the VPN SDK stand-in). */
package app.vpn;

public class EventReportCall {
}
