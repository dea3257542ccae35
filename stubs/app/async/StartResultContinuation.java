/* Stand-in for the VPN SDK's StartResultContinuation (part of the VPN SDK stand-in). */
package app.async;

public class StartResultContinuation {
}
