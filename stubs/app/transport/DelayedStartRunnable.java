/* Stand-in for the VPN SDK's delayed transport start (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.transport;

public class DelayedStartRunnable {
}
