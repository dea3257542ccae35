/* Stand-in for the VPN SDK's SessionMetadata (part of the VPN SDK stand-in). */
package app.transport;

public class SessionMetadata {
}
