/* Stand-in for the VPN SDK's RetryNextContinuation (part of the VPN SDK stand-in). */
package app.vpn;

public class RetryNextContinuation {
}
