/* Stand-in for the VPN SDK's SessionStateUpdate (part of the VPN SDK stand-in). */
package session;

public class SessionStateUpdate {
}
