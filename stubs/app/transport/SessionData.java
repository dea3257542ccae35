/* Stand-in for the VPN SDK's SessionData (part of the VPN SDK stand-in). */
package app.transport;

public class SessionData {
}
