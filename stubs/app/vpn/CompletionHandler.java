/* Stand-in for the VPN SDK's CompletionHandler (part of the VPN SDK stand-in). */
package app.vpn;

public class CompletionHandler {
}
