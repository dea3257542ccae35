/* Stand-in for the VPN SDK's access policy rules (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package callbacks;

public class AccessPolicy {
}
