/* Stand-in for the VPN SDK's CallbackDispatcher (part of the VPN SDK stand-in). */
package remote;

public class CallbackDispatcher {
}
