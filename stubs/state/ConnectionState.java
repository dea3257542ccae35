/* Stand-in for the VPN SDK's ConnectionState (part of the VPN SDK stand-in). */
package state;

public class ConnectionState {
}
