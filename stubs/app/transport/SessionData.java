/* Stand-in for the VPN SDK's transport session data (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.transport;

public class SessionData {
}
