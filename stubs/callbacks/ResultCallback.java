/* Stand-in for the VPN SDK's ResultCallback (part of the VPN SDK stand-in). */
package callbacks;

public interface ResultCallback {
}
