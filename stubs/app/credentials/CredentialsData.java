/* Stand-in for the VPN SDK's CredentialsData (part of the VPN SDK stand-in). */
package app.credentials;

public class CredentialsData {
}
