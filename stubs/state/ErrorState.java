/* Stand-in for the VPN SDK's ErrorState (part of the VPN SDK stand-in). */
package state;

public class ErrorState {
}
