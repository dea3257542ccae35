/* Stand-in for the VPN SDK's ServiceCallback (part of the VPN SDK stand-in). */
package app.callbacks;

public interface ServiceCallback {
}
