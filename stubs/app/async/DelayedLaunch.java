/* Stand-in for the VPN SDK's DelayedLaunch (part of the VPN SDK stand-in). */
package app.async;

public interface DelayedLaunch {
}
