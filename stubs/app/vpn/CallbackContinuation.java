/* Stand-in for the VPN SDK's CallbackContinuation (part of the VPN SDK stand-in). */
package app.vpn;

public class CallbackContinuation {
}
