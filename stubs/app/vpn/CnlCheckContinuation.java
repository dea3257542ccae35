/* Stand-in for the VPN SDK's CnlCheckContinuation (part of the VPN SDK stand-in). */
package app.vpn;

public class CnlCheckContinuation {
}
