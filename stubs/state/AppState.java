/* Stand-in for the VPN SDK's app state (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package state;

public class AppState {
}
