/* Stand-in for the VPN SDK's AppLogger (part of the VPN SDK stand-in). */
package app.vpn;

public class AppLogger {
}
