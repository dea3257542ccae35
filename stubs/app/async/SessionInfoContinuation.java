/* Stand-in for the VPN SDK's SessionInfoContinuation (part of the VPN SDK stand-in). */
package app.async;

public class SessionInfoContinuation {
}
