/* Stand-in for the VPN SDK's CredentialsResponse (part of the VPN SDK stand-in). */
package app.credentials;

public class CredentialsResponse {
}
