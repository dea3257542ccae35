/* Stand-in for the VPN SDK's SessionData (part of the VPN SDK stand-in). */
package session;

public class SessionData {
}
