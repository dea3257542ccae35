/* Stand-in for the VPN SDK's AccessPolicy (part of the VPN SDK stand-in). */
package callbacks;

public interface AccessPolicy {
}
