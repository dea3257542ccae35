/* Stand-in for the VPN SDK's SessionResultContinuation (part of the VPN SDK stand-in). */
package app.vpn;

public class SessionResultContinuation {
}
