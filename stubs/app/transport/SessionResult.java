/* Stand-in for the VPN SDK's SessionResult (part of the VPN SDK stand-in). */
package app.transport;

public class SessionResult {
}
