/* Stand-in for the VPN SDK's credentials source type of a transport (part of the VPN SDK stand-in). */
package credentials;

public interface CredentialsPreloader {
}
