/* Stand-in for the VPN SDK's delayed launch (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

public interface DelayedLaunch {
}
