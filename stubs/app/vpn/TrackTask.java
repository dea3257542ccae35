/* Stand-in for the VPN SDK's TrackTask (part of the VPN SDK stand-in). */
package app.vpn;

public class TrackTask {
}
