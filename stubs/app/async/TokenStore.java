/* Stand-in for the VPN SDK's token store (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

public interface TokenStore {
}
