/* Stand-in for the VPN SDK's LoginCall (part of the VPN SDK stand-in). */
package app.vpn;

public class LoginCall {
}
