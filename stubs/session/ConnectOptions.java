/* Stand-in for the VPN SDK's ConnectOptions (part of the VPN SDK stand-in). */
package session;

public class ConnectOptions {
}
