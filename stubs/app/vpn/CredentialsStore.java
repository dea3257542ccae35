/* Stand-in for the VPN SDK's CredentialsStore (part of the VPN SDK stand-in). */
package app.vpn;

public class CredentialsStore {
}
