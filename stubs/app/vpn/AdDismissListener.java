/* Stand-in for the VPN SDK's listener registered on the SDK event bus (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

public class AdDismissListener {
}
