/* Stand-in for the VPN SDK's AppState (part of the VPN SDK stand-in). */
package state;

public class AppState {
}
