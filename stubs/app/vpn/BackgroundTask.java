/* Stand-in for the VPN SDK's BackgroundTask (part of the VPN SDK stand-in). */
package app.vpn;

public class BackgroundTask {
}
