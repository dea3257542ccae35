/* Stand-in for the VPN SDK's DelayedStartRunnable (part of the VPN SDK stand-in). */
package app.transport;

public class DelayedStartRunnable {
}
