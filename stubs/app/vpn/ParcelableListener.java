/* Stand-in for the VPN SDK's ParcelableListener (part of the VPN SDK stand-in). */
package app.vpn;

public interface ParcelableListener {
}
