/* Stand-in for the VPN SDK's transport connect options (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package session;

public class ConnectOptions {
}
