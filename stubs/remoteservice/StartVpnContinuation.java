/* Stand-in for the VPN SDK's StartVpnContinuation (part of the VPN SDK stand-in). */
package remoteservice;

public class StartVpnContinuation {
}
