/* Stand-in for the VPN SDK's TokenStore (part of the VPN SDK stand-in). */
package app.async;

public interface TokenStore {
}
