/* Stand-in for the VPN SDK's ServerInfo (part of the VPN SDK stand-in). */
package session;

public class ServerInfo {
}
